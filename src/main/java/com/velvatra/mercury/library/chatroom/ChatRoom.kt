package com.velvatra.mercury.library.chatroom

import com.velvatra.mercury.library.tunnel.Tunnel
import protocol.AccessMessage
import java.util.concurrent.Executors

/**
 * The chat-room tunnel (type 2) and the one thread chat-room work is queued on.
 */
object ChatRoom {
    var tunnel: Tunnel? = null
        private set

    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "mercury-chatroom-post").apply { isDaemon = true } }

    fun post(block: () -> Unit) {
        worker.execute(block)
    }

    fun send(message: AccessMessage) {
        tunnel?.send(message)
    }

    /** Closes the chat-room tunnel, if one is open. */
    fun release() {
        tunnel?.disconnect(true)
        tunnel = null
    }
}
