/*
 * Turns socket status changes into tunnel state, timers and listener events for one tunnel. On
 * ACTIVE it reports CONNECTED, cancels any pending connection timeout, starts a handshake timer
 * and builds the socket config. On INACTIVE it reports an unfinished handshake, cancels the
 * handshake and heartbeat timers, disconnects, clears state and reports DISCONNECT. The job fields
 * on the tunnel are shared state: this handler cancels a job and then sets its field to null.
 */
package com.velvatra.mercury.library.tunnel

import app.network.NetworkMonitor
import socket.SocketConfig
import socket.SocketScope
import app.tunnel.TunnelLogger
import com.velvatra.mercury.library.socket.model.SocketStatus
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.velvatra.mercury.library.core.Config

internal class TunnelStatusHandler(private val tunnel: Tunnel) : (SocketStatus) -> Unit {
    override fun invoke(status: SocketStatus) {
        tunnel.updateStatus(status)
        if (status == SocketStatus.ACTIVE) {
            tunnel.statusListener?.invoke(TunnelStatus.CONNECTED)
            // The connection-timeout job is cancelled in a coroutine on the socket scope, so it
            // may finish after this method returns. The handshake timer below is set up without
            // waiting for it.
            SocketScope.scope().launch {
                tunnel.connectionTimeoutJob?.let {
                    TunnelLogger.logTunnel(tunnel, "connection timeout normal canceled")
                    it.cancel(CancellationException("connection timeout normal canceled"))
                    tunnel.connectionTimeoutJob = null
                }
            }
            // Armed here, on the socket's thread, before its first frame is read: armed later on
            // the tunnel scope, a timer could arrive after the handshake answer or the INACTIVE
            // that should have cancelled it, and would then drop a newer, healthy connection.
            run {
                tunnel.handshakeStartTime = System.currentTimeMillis()
                // Any earlier handshake timer is cancelled first, so only one is pending and a
                // repeated ACTIVE restarts the clock.
                tunnel.handshakeTimeoutJob?.cancel(CancellationException("existed handshake timeout job canceled"))
                // Disconnects if the handshake does not finish within the configured timeout
                tunnel.handshakeTimeoutJob = SocketScope.scope().launch {
                    TunnelLogger.logTunnel(tunnel, "handshake timeout started: ${Config.handshakeTimeout}")
                    // Once the delay finishes, the elapsed time reported is roughly the timeout.
                    // For example, a start at 1000 ms and a 5000 ms timeout report about 5000.
                    delay(Config.handshakeTimeout)
                    tunnel.handshakeEndTime = System.currentTimeMillis()
                    // The metric name depends on NetworkMonitor.enabled. Code -1 marks a handshake
                    // timeout; the INACTIVE branch uses -2 for a channel that closed while a
                    // handshake timer was still set.
                    if (NetworkMonitor.enabled) {
                        tunnel.reportListener?.invoke(
                            "mercury/handshake_background",
                            -1,
                            "1",
                            tunnel.handshakeEndTime - tunnel.handshakeStartTime
                        )
                    } else {
                        tunnel.reportListener?.invoke(
                            "mercury/handshake",
                            -1,
                            "1",
                            tunnel.handshakeEndTime - tunnel.handshakeStartTime
                        )
                    }
                    TunnelLogger.logTunnel(tunnel, "handshake timeout triggered disconnect")
                    tunnel.disconnect(false)
                }
                tunnel.socketConfig = SocketConfig.createConfig(tunnel.remoteAddress)
            }
        } else if (status == SocketStatus.INACTIVE) {
            // This branch reports only while a handshake timer is still stored, so an INACTIVE
            // with no pending timer sends no handshake metric.
            tunnel.handshakeTimeoutJob?.let {
                tunnel.handshakeEndTime = System.currentTimeMillis()
                if (NetworkMonitor.enabled) {
                    tunnel.reportListener?.invoke(
                        "mercury/handshake_background",
                        -2,
                        "1",
                        tunnel.handshakeEndTime - tunnel.handshakeStartTime
                    )
                } else {
                    tunnel.reportListener?.invoke(
                        "mercury/handshake",
                        -2,
                        "1",
                        tunnel.handshakeEndTime - tunnel.handshakeStartTime
                    )
                }
                TunnelLogger.logTunnel(tunnel, "handshake timeout cancel due to channel inactive")
                it.cancel(CancellationException("handshake timeout cancel due to channel inactive"))
                tunnel.handshakeTimeoutJob = null
            }
            // Both heartbeat jobs are cancelled and cleared before disconnecting, so none of their
            // timers can fire on this closed channel.
            tunnel.heartbeatJob?.let {
                TunnelLogger.logTunnel(tunnel, "heart beat cancel due to channel inactive")
                it.cancel(CancellationException("heart beat cancel due to channel inactive"))
                tunnel.heartbeatJob = null
            }
            tunnel.heartbeatTimeoutJob?.let {
                TunnelLogger.logTunnel(tunnel, "heart beat timeout cancel due to channel inactive")
                it.cancel(CancellationException("heart beat timeout cancel due to channel inactive"))
                tunnel.heartbeatTimeoutJob = null
            }
            // The tunnel is disconnected and its state cleared before listeners receive
            // DISCONNECT.
            tunnel.disconnect(false)
            tunnel.clearState()
            tunnel.statusListener?.invoke(TunnelStatus.DISCONNECT)
        }
    }
}
