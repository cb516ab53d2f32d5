/*
 * Forwards each message string to the logger under WhiteBoardTunnel with the argument 1, unless a
 * hotfix patch handles the call first.
 */
package com.velvatra.mercury.library.whiteboard

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.log2.MercuryLogger as TunnelLogger
import app.user.model.WhiteBoardTunnel

object ErrorLogHandler : Function1<String, Unit> {

    override fun invoke(message: String) {
        // A loaded hotfix patch may take over this call
        if (PatchDispatcher.dispatch(arrayOf<Any>(message), this, false, 8250, 0).isSupported) {
            return
        }
        // The patch check runs before this trace mark, so a call the patch takes over never opens
        // an unmatched i/o pair.
        AppMethodBeat.i(44496)
        TunnelLogger.log(WhiteBoardTunnel, 1, message)
        AppMethodBeat.o(44496)
    }
}
