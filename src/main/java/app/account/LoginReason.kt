/*
 * Reason sent to observers when an account logs in.
 */
package app.account

import com.bx.soraka.trace.core.AppMethodBeat

object LoginReason : AccountReason() {
    init {
        AppMethodBeat.i(83218)
        AppMethodBeat.o(83218)
    }
}
