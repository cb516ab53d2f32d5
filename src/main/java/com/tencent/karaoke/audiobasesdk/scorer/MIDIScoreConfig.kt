/*
 * Holds the sample, channel and bitDepth for MIDI scoring. Instances come only from
 * Builder.build(), which is reached through with.
 */
package com.tencent.karaoke.audiobasesdk.scorer

class MIDIScoreConfig private constructor(
        var sample:Int = 0,
        var channel: Int = 0,
        var bitDepth: Int = 0
){
    private constructor(builder: Builder): this(builder.sample, builder.channel, builder.bitDepth)

    companion object {
        // The lambda's last expression is what gets returned, so the lambda must end with build(),
        // the only public way to get a config.
        fun with(body:Builder.()->MIDIScoreConfig):MIDIScoreConfig = Builder().body()
    }

    class Builder {
        var sample:Int = 0
        var channel: Int = 0
        var bitDepth:Int = 0
        internal var enableMultiScore: Boolean = false
        internal var multiScoreIsRap: Boolean = false

        internal var skillParam: String? = null
        /**
         * 打分类型 1ACF 2PYIN  3ACF&PYIN，build 时由 acfScoreSwitch 与 acfAndPYin 按位或得出
         */
        internal var scoreType = 2

        /**
         * 采用acf打分还是pyin打分
         */
        internal var acfAndPYin = 2

        internal var acfScoreSwitch = 0

        /**
         * 是否采用自底向上方案
         */
        internal var enableBottomUpPlan: Boolean = false

        fun build(): MIDIScoreConfig {
            // This is a bitwise OR of the two settings. For example, acfScoreSwitch 1 with
            // acfAndPYin 2 gives 3, and the defaults give 0 or 2 = 2.
            scoreType = acfScoreSwitch or acfAndPYin
            return MIDIScoreConfig(this)
        }
    }
}
