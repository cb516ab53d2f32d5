package com.velvatra.mercury.library.tunnel

import app.tunnel.TunnelLogger
import com.velvatra.mercury.library.core.Config
import kotlinx.coroutines.delay

// Disconnects the tunnel when no heartbeat answer arrives within the configured timeout
internal class HeartbeatTimeoutAction(private val tunnel: Tunnel) {
    suspend fun run() {
        TunnelLogger.logTunnel(tunnel, "heartbeat timeout started: ${Config.heartbeatTimeout}")
        // Cancellation during this delay throws and skips the disconnect, so a cancelled timer
        // never closes the tunnel.
        delay(Config.heartbeatTimeout)
        TunnelLogger.logTunnel(tunnel, "heartbeat timeout triggered disconnect")
        tunnel.disconnect(false)
    }
}
