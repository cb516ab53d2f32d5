/*
 * A singleton Throwable handler that does nothing with the error: unless the dispatcher claims the
 * call, it only makes a paired AppMethodBeat entry and exit call.
 */
package com.velvatra.android.luxalbum.utils

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object AsyncTaskFunction2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf(e), this, false, 5122, 0).isSupported) {
            return
        }
        AppMethodBeat.i(23906);

        AppMethodBeat.o(23906);
    }
}
