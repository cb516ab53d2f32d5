/*
 * Observer for the enter-room-ready request that is sent after the Sona plugin loads; on success
 * it only runs the base handling.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat
import app.sona.net.CallbackObserver

/**
 * @Description : 进房就绪请求回调
 */
internal class SonaPluginLoadObserver : CallbackObserver<Boolean>() {

    override fun onSuccess(t: Boolean?) {
        AppMethodBeat.i(37661)
        super.onSuccess(t)
        AppMethodBeat.o(37661)
    }
}
