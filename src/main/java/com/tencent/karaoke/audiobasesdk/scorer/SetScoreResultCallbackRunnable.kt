/*
 * When run, registers a new SetScoreResultCallbackReceiver bound to this runnable's scorer as the
 * native bridge's score update receiver.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.bx.soraka.trace.core.AppMethodBeat

class SetScoreResultCallbackRunnable(val scoreImpl: DefaultScoreImpl) : Runnable {

    override fun run() {
        AppMethodBeat.i(112932)
        scoreImpl.scorerNativeBridge.setScoreUpdateReceiver(SetScoreResultCallbackReceiver(this))
        AppMethodBeat.o(112932)
    }
}
