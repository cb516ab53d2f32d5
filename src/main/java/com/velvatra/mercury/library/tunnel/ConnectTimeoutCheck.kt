/*
 * Waits the configured connect timeout, then checks whether the tunnel ever connected. If no check
 * is already in progress, it marks one. When the error-code or heartbeat-gap condition holds, it
 * reports the elapsed connect time under a metric name chosen by network state, clears the error
 * code and schedules a reconnect. Unless cancelled during the delay, it then marks the tunnel
 * disconnected and calls disconnect.
 */
package com.velvatra.mercury.library.tunnel

import com.velvatra.mercury.library.core.Config
import kotlinx.coroutines.delay
import app.network.NetworkMonitor
import app.tunnel.TunnelLogger

internal suspend fun connectTimeoutCheck(tunnel: Tunnel) {
	TunnelLogger.logTunnel(tunnel, "connection timeout started: " + Config.connectTimeoutMillis)
	delay(Config.connectTimeoutMillis)
	// This one timestamp feeds both the reported duration and scheduleReconnect.
	tunnel.connectCheckTime = System.currentTimeMillis()
	if (!tunnel.connectInProgress) {
		// A later check that still sees the flag set skips reporting and reconnecting, but still
		// disconnects.
		tunnel.connectInProgress = true
		// Report only when the last error differs or enough time has passed since the last report
		if (tunnel.errorCode != -1 ||
				tunnel.connectCheckTime - tunnel.lastHeartbeatTime > Config.disconnectThresholdMillis) {
			// No network gives connect_not_network; otherwise NetworkMonitor.enabled picks
			// connect_background or connect. The value is check minus start time, e.g. 16000 -
			// 1000 = 15000 ms.
			if (NetworkMonitor.isNetworkConnected()) {
				if (NetworkMonitor.enabled) {
					tunnel.reportListener?.invoke("mercury/connect_background", -1,
							"1", tunnel.connectCheckTime - tunnel.connectStartTime)
				} else {
					tunnel.reportListener?.invoke("mercury/connect", -1,
							"1", tunnel.connectCheckTime - tunnel.connectStartTime)
				}
			} else {
				tunnel.reportListener?.invoke("mercury/connect_not_network", -1,
						"1", tunnel.connectCheckTime - tunnel.connectStartTime)
			}

			// With -1 the first condition is false next time, so only the heartbeat-gap test can
			// trigger a report.
			tunnel.errorCode = -1
			tunnel.scheduleReconnect(tunnel.connectCheckTime)
		}
	}

	TunnelLogger.logTunnel(tunnel, "connection timeout triggered disconnect")
	tunnel.setConnected(false)
	tunnel.disconnect()
}
