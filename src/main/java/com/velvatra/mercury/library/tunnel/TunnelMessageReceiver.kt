/*
 * Handles every incoming AccessMessage. It logs the message, acts on its command, sends
 * acknowledgements according to its ack-level header, and then hands it to the message listener. A
 * handshake cancels the handshake timeout, resets backoff, reports HANDSHAKE_SUCCESS, restarts the
 * heartbeat loop and sends any pending Mercury message. Medium-level acks are batched in
 * messageBuffer.list, which is flushed either here or by heartbeatLoop.
 */
package com.velvatra.mercury.library.tunnel

import protocol.AccessMessage
import protocol.MercuryHeader
import socket.SocketConfig
import socket.SocketScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velvatra.mercury.library.core.Mercury
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import com.velvatra.platform.mercury.common.global.AckLevelEnum
import com.velvatra.platform.mercury.common.global.CommandEnum
import com.velvatra.platform.mercury.common.global.NextHeaderEnum
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import mercury.MercuryMessage
import app.network.NetworkMonitor
import socket.SocketLogger
import app.tunnel.TunnelLogger

internal class TunnelMessageReceiver(private val tunnel: Tunnel) : (AccessMessage) -> Unit {

	override fun invoke(accessMessage: AccessMessage) {
		SocketLogger.log(tunnel.socket,
				"receive message: " + " cmd: " + accessMessage.command + " headers: " + JSON.toJSON(accessMessage.extendHeaders).toString() + " body: " + accessMessage.body?.let { String(it) })

		if (accessMessage.command == CommandEnum.SERVER_HAND_SHAKE.command) {
			tunnel.handleHandshake(accessMessage.body)

			// The reported handshake time runs from handshakeStartTime, e.g. 500 to 800 gives 300
			// ms.
			tunnel.handshakeReceivedTime = System.currentTimeMillis()
			if (NetworkMonitor.enabled) {
				tunnel.reportListener?.invoke("mercury/handshake_background", 200,
						"1", tunnel.handshakeReceivedTime - tunnel.handshakeStartTime)
			} else {
				tunnel.reportListener?.invoke("mercury/handshake", 200,
						"1", tunnel.handshakeReceivedTime - tunnel.handshakeStartTime)
			}

			tunnel.handshakeTimeoutJob?.let {
				TunnelLogger.logTunnel(tunnel, "handshake timeout normal canceled")
				it.cancel(CancellationException("handshake timeout normal canceled"))
				tunnel.handshakeTimeoutJob = null
			}

			tunnel.backoff.reset()
			tunnel.statusListener?.invoke(TunnelStatus.HANDSHAKE_SUCCESS)

			// Cancelling any earlier loop keeps one heartbeat loop per tunnel after repeated
			// handshakes.
			tunnel.heartbeatJob?.cancel(CancellationException("existed heart beat job canceled"))
			tunnel.heartbeatJob =
					SocketScope.scope().launch {
						heartbeatLoop(tunnel)
					}

			// The pending message is sent once, after the handshake, then cleared so it is not
			// resent.
			Mercury.let { mercury ->
				mercury.pendingMessage?.let { message ->
					tunnel.send(message)
					mercury.pendingMessage = null
				}
			}
		} else if (accessMessage.command == CommandEnum.SERVER_SEND.command) {
			// The cast throws if the body parses to anything but a JSON object.
			val data = JSON.parse(accessMessage.body?.let { String(it) }) as JSONObject
			when (data.getIntValue("type")) {
				1 -> {
					tunnel.setConnected(false)
				}
				1 -> {
					tunnel.setConnected(true)
				}
			}
		} else if (accessMessage.command == CommandEnum.SERVER_PROBE.command) {
			tunnel.send(SocketConfig.probeMessage)
		}

		// If several MSG_ID headers exist, the last one is acknowledged.
		var ack: MercuryHeader? = null
		for (accessHeader in accessMessage.extendHeaders) {
			if (accessHeader.headerType == NextHeaderEnum.MSG_ID.type) {
				ack = accessHeader
			}
		}
		if (ack != null) {
			for (accessHeader in accessMessage.extendHeaders) {
				if (accessHeader.headerType == NextHeaderEnum.ACK_LEVEL.type) {
					// HIGH level is acknowledged at once, on its own.
					if (String(accessHeader.headerData) == AckLevelEnum.HIGH.type.toString()) {
						tunnel.ack(String(ack.headerData))
					} else if (String(accessHeader.headerData) == AckLevelEnum.MEDIUM.type.toString()) {
						// With 49 ids already buffered, the 50th is added and all 50 go out in one
						// ack; otherwise ids wait for this point or the heartbeat flush.
						if (tunnel.messageBuffer.list.size == 49) {
							tunnel.messageBuffer.addToList(String(ack.headerData))
							tunnel.ack(*tunnel.messageBuffer.list.toTypedArray())
							tunnel.messageBuffer.clearList()
						} else {
							tunnel.messageBuffer.addToList(String(ack.headerData))
						}
					} else if (String(accessHeader.headerData) == AckLevelEnum.LOW.type.toString()) {
						// LOW-level ids go to the queue, which neither this method nor
						// heartbeatLoop flushes.
						tunnel.messageBuffer.addToQueue(String(ack.headerData))
					}
				}
			}
		}
		// The listener receives every message, including handshake and probe ones, after ack
		// handling.
		tunnel.messageListener?.invoke(MercuryMessage(accessMessage.body, accessMessage.command, accessMessage.extendHeaders))
	}
}
