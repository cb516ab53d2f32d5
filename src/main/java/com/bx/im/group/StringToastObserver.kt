/*
 * Observes string values and shows each non-empty one as a toast.
 */
package com.bx.im.group

import app.lux2.LuxToast
import androidx.lifecycle.Observer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object StringToastObserver : Observer<Any?> {
    private fun showNonEmptyToast(value: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 1110, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159217)
        // Both null and "" are dropped here, so neither produces a toast.
        if (!value.isNullOrEmpty()) {
            LuxToast.show(value)
        }
        AppMethodBeat.o(159217)
    }

    override fun onChanged(t: Any?) {
        AppMethodBeat.i(159216)
        // Any non-String value throws ClassCastException; null passes the cast and is then
        // ignored.
        showNonEmptyToast(t as String?)
        AppMethodBeat.o(159216)
    }
}
