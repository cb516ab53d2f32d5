/*
 * Each createMIDIScore call returns a new MIDIScoreImp, typed as IMIDIScore.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.tencent.karaoke.audiobasesdk.IMIDIScore

class MIDIScoreFacade {
    companion object {
        fun createMIDIScore(config:MIDIScoreConfig):IMIDIScore {
            return MIDIScoreImp(config)
        }
    }

}
