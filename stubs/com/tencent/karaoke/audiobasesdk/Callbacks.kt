// Stand-in for the karaoke audio base SDK (com.tencent.karaoke.audiobasesdk): its score callbacks.
package com.tencent.karaoke.audiobasesdk

interface IMIDIScoreUpdateCallback {
    fun onScoreUpdate(currentScore: Int, totalScore: Int, streakTimes: Int)
}

interface IMIDIScoreFinishCallback {
    fun onScoreFinish(scoreArr: IntArray, totalScore: Int)
}

interface IMIDIGroveAndHitCallback {
    fun onGroveAndHint(isStart: Boolean, notes: Array<FloatArray>, hitNote: Int)
}
