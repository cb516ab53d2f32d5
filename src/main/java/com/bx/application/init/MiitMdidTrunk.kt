/*
 * Handles string commands registered at the "/third/miit" route. `call` switches on its first
 * argument: "init" runs `MiitHelper.initMiit` with a Context, and "getOaid" returns the `oaid` of
 * `MiitManager`'s instance. Both `call` and `callAsync` first ask `PatchDispatcher` and return
 * early when it reports the call supported. Otherwise `callAsync` does nothing.
 */
package com.bx.application.init

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.oblaria.core.BusTrunkAdapter
import com.oblaria.core.Result
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import device.MiitHelper
import device.MiitManager

@Route(path = "/third/miit")
class MiitMdidTrunk : BusTrunkAdapter() {
    companion object {
        private const val INIT = "init"
        private const val GET_OAID = "getOaid"
    }

    override fun call(vararg params: Any?): Any? {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(params), this, false, 52, 0)
        if (patch.isSupported) {
            return patch.result
        }
        AppMethodBeat.i(30837)
        // A missing, non-String or unknown first argument matches no branch and falls through to
        // return null.
        when (params.getOrNull(0) as? String) {
            INIT -> {
                val ctx = params.getOrNull(1) as? Context
                // A missing or non-Context second argument yields false without calling
                // `initMiit`, so "init" never returns null.
                return (if (ctx != null) {
                    MiitHelper.initMiit(ctx)
                } else {
                    false
                }).also { AppMethodBeat.o(30837) }
            }
            GET_OAID -> {
                return MiitManager.getInstance().oaid.also {
                    AppMethodBeat.o(30837)
                }
            }
        }
        AppMethodBeat.o(30837)
        return null
    }

    override fun callAsync(callback: ((Result) -> Unit)?, vararg params: Any?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(callback, params), this, false, 52, 1).isSupported) {
            return
        }
        AppMethodBeat.i(30838)
        AppMethodBeat.o(30838)
    }
}
