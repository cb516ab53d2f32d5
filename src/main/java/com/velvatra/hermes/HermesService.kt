/*
 * Declares a started-only service that logs each start command and otherwise keeps the base
 * Service start behaviour; binding is refused.
 */
package com.velvatra.hermes

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.hermes.log.HermesLogger

class HermesService : Service() {

    val TAG: String

    /**
     * TAG is assigned inside the tracing bracket, giving the plain class name "HermesService" for
     * log lines.
     */
    init {
        AppMethodBeat.i(64783);
        TAG = HermesService::class.java.simpleName
        AppMethodBeat.o(64783);
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When the dispatcher handles the call, its result, cast to Int, is returned in place of
        // the normal start behaviour.
        val result = PatchDispatcher.dispatch(arrayOf(intent, flags, startId), this, false, 6057, 0)
        if (result.isSupported) {
            return result.result as Int
        }

        AppMethodBeat.i(64782);
        HermesLogger.instance.debug(TAG, "onStartCommand")
        // The value from the base implementation is returned unchanged, so restart behaviour is
        // the platform default.
        val onStartCommand = super.onStartCommand(intent, flags, startId)
        AppMethodBeat.o(64782);
        return onStartCommand
    }
}
