/*
 * Handles native score updates for a DefaultScoreImpl. It creates the result on first use, stamps
 * the current stcIndex into the shared policy, refreshes the result from the native handle, and
 * then forwards it with the timestamp to the registered callback.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.karaoke.audiobasesdk.util.LogUtil

class SetScoreResultCallbackReceiver(val runnable: SetScoreResultCallbackRunnable) : ScoreUpdateReceiver {

    override fun updateScoreResult(nativeHandle: Long, seek: Boolean, timeStamp: Float, stcIndex: Int) {
        AppMethodBeat.i(112927)
        LogUtil.i("Module::Scorer", "updateScoreResult seek:$seek,timeStamp:$timeStamp")
        // Lazy creation means the first update builds a ScoreResult from the bridge and policy,
        // and later updates reuse that same object.
        if (runnable.scoreImpl.result == null) {
            runnable.scoreImpl.result = ScoreResult(runnable.scoreImpl.scorerNativeBridge, runnable.scoreImpl.policy)
        }
        // The policy is updated before setPolicy so the result sees this update's stcIndex.
        runnable.scoreImpl.policy.stcIndex = stcIndex
        runnable.scoreImpl.result!!.setPolicy(runnable.scoreImpl.policy)
        runnable.scoreImpl.result!!.updateScoreResult(nativeHandle, seek)
        // With no callback registered, the result is still updated but only a log line is written.
        if (runnable.scoreImpl.scoreResultCallback != null) {
            runnable.scoreImpl.scoreResultCallback!!.scoreResultCallback(runnable.scoreImpl.result, timeStamp)
        } else {
            LogUtil.i("Module::Scorer", "scoreResultCallback is null")
        }
        AppMethodBeat.o(112927)
    }
}
