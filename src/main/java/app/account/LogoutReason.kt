/*
 * Reason sent to observers when the current account logs out.
 */
package app.account

import com.bx.soraka.trace.core.AppMethodBeat

object LogoutReason : AccountReason() {
    init {
        AppMethodBeat.i(83222)
        AppMethodBeat.o(83222)
    }
}
