package com.velvatra.mercury.library.socket.netty

import app.socket.SocketTunnel
import com.velvatra.mercury.library.core.Config
import com.velvatra.mercury.library.socket.model.SocketStatus
import protocol.AccessMessage
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The socket under a SocketTunnel: connects, writes frames, and reads frames on a thread of its
 * own, telling the tunnel ACTIVE when connected and INACTIVE when the connection ends.
 */
class Client(private val tunnel: SocketTunnel) {

    enum class Result { SUCCESS, FAIL }

    @Volatile private var socket: Socket? = null
    @Volatile private var output: OutputStream? = null
    /** Counts connects and disconnects: an attempt overtaken by a later one closes quietly. */
    private val generation = java.util.concurrent.atomic.AtomicInteger()

    fun connect(ip: String, port: Int, completed: (result: Client.Result) -> Unit) {
        disconnect(false)
        val mine = generation.get()
        Thread({
            val s = Socket()
            try {
                s.tcpNoDelay = true
                s.connect(InetSocketAddress(ip, port), Config.connectTimeoutMillis.toInt().coerceAtLeast(1))
            } catch (e: Exception) {
                try { s.close() } catch (ignore: Exception) { }
                if (generation.get() != mine) return@Thread
                completed(Result.FAIL)
                tunnel.onFailure?.invoke("connect $ip:$port", e)
                return@Thread
            }
            // The socket and its stream are set together, under the lock a newer connect or a
            // disconnect takes: an attempt overtaken before this point closes quietly, and one
            // overtaken in between cannot leave its stale stream in place for the newer socket.
            synchronized(this) {
                if (generation.get() != mine) {
                    try { s.close() } catch (ignore: Exception) { }
                    return@Thread
                }
                socket = s
                output = BufferedOutputStream(s.getOutputStream())
            }
            completed(Result.SUCCESS)
            tunnel.onConnected?.invoke()
            tunnel.onStatus?.invoke(SocketStatus.ACTIVE)
            read(s)
        }, "mercury-socket").apply { isDaemon = true }.start()
    }

    private fun read(s: Socket) {
        try {
            val input = DataInputStream(BufferedInputStream(s.getInputStream()))
            while (true) {
                val message = AccessMessage.read(input) ?: break
                tunnel.onMessage?.invoke(message)
            }
        } catch (e: Exception) {
            if (socket === s) tunnel.onFailure?.invoke("read", e)
        }
        try { s.close() } catch (ignore: Exception) { }
        // Only the socket in use reports its end; one replaced by a newer connect stays quiet.
        val ended = synchronized(this) {
            if (socket === s) {
                socket = null
                output = null
                true
            } else false
        }
        if (ended) tunnel.onStatus?.invoke(SocketStatus.INACTIVE)
    }

    fun send(message: AccessMessage) {
        // The stream and the socket it belongs to are taken together: a failed write closes that
        // socket only, never a newer connection that replaced it meanwhile.
        val (s, out) = synchronized(this) { socket to output }
        if (out == null) return
        try {
            synchronized(this) {
                out.write(message.encode())
                out.flush()
            }
        } catch (e: Exception) {
            tunnel.onFailure?.invoke("send", e)
            try { s?.close() } catch (ignore: Exception) { }
        }
    }

    /** Closes the connection on the app's own wish: no INACTIVE is reported for it. */
    fun disconnect(shutdownGroup: Boolean) {
        val s = synchronized(this) {
            generation.incrementAndGet()
            val current = socket
            socket = null
            output = null
            current
        } ?: return
        try { s.close() } catch (ignore: Exception) { }
    }
}
