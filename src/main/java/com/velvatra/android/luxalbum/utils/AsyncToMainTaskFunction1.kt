/*
 * A singleton Throwable handler that leaves the error unused: unless the dispatcher claims the
 * call, it only makes a paired AppMethodBeat entry and exit call.
 */
package com.velvatra.android.luxalbum.utils

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object AsyncToMainTaskFunction1 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf(it), this, false, 5126, 0).isSupported) {
            return
        }
        AppMethodBeat.i(23951);

        AppMethodBeat.o(23951);
    }
}
