/*
 * Observes values and shows the toast text behind StringIds.stateToast only when a value is
 * exactly true; false and null show nothing.
 */
package com.bx.im.group

import app.im.StringIds
import androidx.lifecycle.Observer
import app.lux2.LuxToast
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.getString

object BooleanToastObserver : Observer<Any?> {
    private fun showToastIfTrue(value: Boolean?) {
        // If the dispatcher reports the call as supported, the method returns before
        // AppMethodBeat.i runs, so no matching o call is needed.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 1099, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159167)
        if (value == true) {
            LuxToast.show(getString(StringIds.stateToast))
        }
        AppMethodBeat.o(159167)
    }

    override fun onChanged(t: Any?) {
        AppMethodBeat.i(159166)
        // Null is allowed, but any non-Boolean value throws ClassCastException.
        showToastIfTrue(t as Boolean?)
        AppMethodBeat.o(159166)
    }
}
