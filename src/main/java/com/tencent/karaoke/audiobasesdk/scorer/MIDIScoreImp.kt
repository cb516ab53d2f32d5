/*
 * Adapts IMIDIScore onto a DefaultScoreImpl. init loads the notes and sentence times, installs an
 * adapter that forwards score events to the stored callbacks, and on success sets up
 * RecordPublicProcessorModule. process then routes PCM through that module into the scorer, and
 * unInit releases the module.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.tencent.karaoke.audiobasesdk.IMIDIGroveAndHitCallback
import com.tencent.karaoke.audiobasesdk.IMIDIScore
import com.tencent.karaoke.audiobasesdk.IMIDIScoreFinishCallback
import com.tencent.karaoke.audiobasesdk.IMIDIScoreUpdateCallback
import com.tencent.karaoke.audiobasesdk.NoteItem
import com.tencent.karaoke.audiobasesdk.commom.RecordPublicProcessorModule

class MIDIScoreImp(config: MIDIScoreConfig): IMIDIScore {
    /*持有实现*/
    private val score = DefaultScoreImpl(ScoreConfig.with {
        sample = config.sample
        channel = config.channel
        bitDepth = config.bitDepth
        build()
    })

    private var scoreResultCallback: IMIDIScoreFinishCallback? = null

    private var scoreUpdateCallback:IMIDIScoreUpdateCallback? = null

    private var groveAndHitCallback: IMIDIGroveAndHitCallback? = null

    override fun finish() {
        score.finish()
    }

    override fun getAllGrove(callback: ((Array<NoteItem>) -> Unit)?) {
        score.getAllGrove(callback)
    }

    /**
     * 初始化，保存注图和句子时长，初始化打分策略
     * @param note 注图信息
     * @param times 打分时长 开始-结束  开始-结束 长度
     * @return 返回 0 表示成功
     */
    override fun init(note: ByteArray, times: IntArray): Int {
        // times holds start-end pairs, so its length divided by two is the sentence count. For
        // example, six ints give three sentences.
        val result: Int = score.initWithNoteArray(note, times, times.size / 2, null)
        // The adapter reads the callback fields only when events arrive, so callbacks can be set
        // before or after init. A null result forwards nothing.
        score.setScoreResultCallback(object : ScoreResultCallback {
            override fun scoreFinishCallback(result: IScoreResult?) {
                result?.run {
                    val scores = result.sentenceScores
                    val sentense = scores.first
                    val sentenseScores = scores.second
                    // The pair is passed in swapped order: its second element goes first.
                    scoreResultCallback?.onScoreFinish(sentenseScores, sentense)
                }
            }

            override fun scoreResultCallback(result: IScoreResult?, timeStamp: Float) {
                result?.run {
                    val scores = result.sentenceScores
                    val sentense = scores.first
                    val sentenseScores = scores.second
                    // timeStamp is not forwarded.
                    scoreUpdateCallback?.onScoreUpdate(result.lastScore, sentense, result.currentIndex)
                }
            }
        })
        // The module is set up only when the scorer accepted the note data, and it takes its
        // format from score.config.
        if (result == 0){
            RecordPublicProcessorModule.init(score.config.sample, score.config.channel)
        }
        return result
    }

    /**
     * 处理数据
     * @param pcmData 原始pcm数据
     */
    override fun process(pcmData: ByteArray, dataLen: Int, timeStamp: Float) {
        // The buffer goes to the module first, and the scorer is called from the module's lambda
        // with a value that the module supplies.
        RecordPublicProcessorModule.processData(pcmData, dataLen, timeStamp) {
            score.processWithBuffer(pcmData, timeStamp, dataLen, it)
        }
    }

    /**
     * 定位
     */
    override fun seek(timeStamp: Float) {
        score.seek(timeStamp)
    }

    override fun setFinishScoreCallback(result: IMIDIScoreFinishCallback) {
        scoreResultCallback = result
    }

    override fun setKeyShift(shiftValue: Int) {
        score.setPitch(shiftValue)
    }

    override fun setMIDIGroveAndHintCallback(callback: IMIDIGroveAndHitCallback) {
        groveAndHitCallback = callback
        // Requests grove and hit data right away. Type 1 maps to true, and crotchCount is ignored.
        score.getGroveAndHit(0F, 0F) { index, type, crotchCount, grove ->
            groveAndHitCallback?.onGroveAndHint(type == 1 , grove, index )
        }
    }

    override fun setUpdateScoreCallback(callback: IMIDIScoreUpdateCallback) {
        scoreUpdateCallback = callback
    }

    override fun unInit() {
        RecordPublicProcessorModule.uninit()
    }

}
