/*
 * Until its coroutine is cancelled, repeatedly waits an interval chosen by NetworkMonitor.enabled,
 * then starts a fresh heartbeat-timeout job and pings the socket. Each round also flushes buffered
 * medium-level acks in one batch.
 */
package com.velvatra.mercury.library.tunnel

import socket.SocketScope
import com.velvatra.mercury.library.core.Config
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.NetworkMonitor

internal suspend fun heartbeatLoop(tunnel: Tunnel) {
	repeat(Int.MAX_VALUE) {
		if (NetworkMonitor.enabled) {
			delay(Config.backgroundHeartbeatMillis)
		} else {
			delay(Config.heartbeatMillis)
		}
		// Cancelling first keeps only one timeout job running for the latest ping.
		tunnel.heartbeatTimeoutJob?.let {
			it.cancel(CancellationException("existed heart beat timeout job canceled"))
		}
		tunnel.heartbeatTimeoutJob = SocketScope.scope().launch { HeartbeatTimeoutAction(tunnel).run() }
		tunnel.socket.ping()
		if (tunnel.messageBuffer.list.size > 0) {
			tunnel.ack(*tunnel.messageBuffer.list.toTypedArray())
			tunnel.messageBuffer.clearList()
		}
	}
}
