/*
 * Writes a log line through a tunnel's own logger, tagged with the tunnel's network type and an
 * identity hash.
 */
package app.tunnel

import app.network.NetworkMonitor
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.mercury.library.tunnel.Tunnel

object TunnelLogger {
    init {
        AppMethodBeat.i(44216)
        AppMethodBeat.o(44216)
    }

    fun logTunnel(tunnel: Tunnel, log: String) {
        val patchDispatch = PatchDispatcher.dispatch(arrayOf(tunnel, log), this, false, 8224, 0)
        if (patchDispatch.isSupported) {
            return
        }
        AppMethodBeat.i(44215)
        // identityHashCode tells tunnel instances apart even if Tunnel overrides hashCode.
        val identityHashCode = System.identityHashCode(tunnel)
        // Output has the form Tunnel@<type name>@<hash>: <log>. When logger() returns null, the
        // safe call skips both building the string and logging.
        tunnel.logger()?.invoke("Tunnel@" + NetworkMonitor.typeName(tunnel.networkType()) + "@" + identityHashCode + ": " + log)
        AppMethodBeat.o(44215)
    }
}
