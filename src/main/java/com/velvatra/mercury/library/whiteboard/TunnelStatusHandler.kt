/*
 * Applies each tunnel status change to the shared WhiteBoardTunnel: it stores the status, notifies
 * the status listener, and on HANDSHAKE_SUCCESS runs the pending handshake callback.
 */
package com.velvatra.mercury.library.whiteboard

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import app.user.model.WhiteBoardTunnel

object TunnelStatusHandler : Function1<TunnelStatus, Unit> {
    override fun invoke(status: TunnelStatus) {
        // A loaded hotfix patch may take over this call
        if (PatchDispatcher.dispatch(arrayOf<Any>(status), this, false, 8248, 0).isSupported) {
            return
        }
        AppMethodBeat.i(44475)
        val tunnel = WhiteBoardTunnel
        // The status is stored before the listener runs, so a listener reading tunnel.status sees
        // the new value.
        tunnel.status = status
        val statusListener = tunnel.statusListener
        if (statusListener != null) {
            statusListener.invoke(status)
        }
        // This reads tunnel.status rather than status, so a listener that changes the status
        // during its call decides whether the handshake callback runs.
        if (tunnel.status == TunnelStatus.HANDSHAKE_SUCCESS) {
            // The handshake callback fires once and is then cleared
            val handshakeCallback = tunnel.handshakeCallback
            if (handshakeCallback != null) {
                handshakeCallback.invoke()
            }
            tunnel.handshakeCallback = null
        }
        AppMethodBeat.o(44475)
    }
}
