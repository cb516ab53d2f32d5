package conference

import com.velvatra.mercury.library.tunnel.Tunnel
import protocol.AccessMessage

/**
 * The white-board (conference) tunnel, type 1.
 */
object ConferenceManager {
    var tunnel: Tunnel? = null
        private set

    fun send(message: AccessMessage) {
        tunnel?.send(message)
    }

    /** Closes the conference tunnel, if one is open. */
    fun release() {
        tunnel?.disconnect(true)
        tunnel = null
    }
}
