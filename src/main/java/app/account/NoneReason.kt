/*
 * Third account-change reason, not sent by AccountManager's login or logout.
 */
package app.account

import com.bx.soraka.trace.core.AppMethodBeat

object NoneReason : AccountReason() {
    init {
        AppMethodBeat.i(83214)
        AppMethodBeat.o(83214)
    }
}
