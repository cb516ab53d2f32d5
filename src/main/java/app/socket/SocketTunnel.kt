/*
 * Wraps a netty Client behind callback fields and methods to connect, disconnect, ping and send.
 * Each method first passes its arguments to PatchDispatcher.dispatch and returns at once when the
 * result isSupported. Otherwise the body runs between matching AppMethodBeat.i and AppMethodBeat.o
 * calls that share the same id.
 */
package app.socket

import com.alibaba.fastjson.JSON
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.mercury.library.socket.model.SocketStatus
import com.velvatra.mercury.library.socket.netty.Client
import com.velvatra.mercury.library.tunnel.Tunnel

import io.netty.util.internal.logging.InternalLoggerFactory
import io.netty.util.internal.logging.JdkLoggerFactory

import protocol.AccessMessage
import socket.SocketConfig
import socket.SocketLogger

class SocketTunnel(tunnel: Tunnel) {

    var onConnected: (() -> Unit)? = null

    var onInfo: ((String) -> Unit)? = null

    var onStatus: ((SocketStatus) -> Unit)? = null

    var onMessage: ((message: AccessMessage) -> Unit)? = null

    var onFailure: ((String, Throwable) -> Unit)? = null


    /**
     * Property initialisers and init blocks run in declaration order, so netty's default logger
     * factory is already the JDK one when Client is constructed below.
     */
    init {
        AppMethodBeat.i(39819)
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE)
    }


    /**
     * Client receives this tunnel while it is still being built, after the callback fields have
     * been set to null.
     */
    private val client = Client(this)

    init {
        AppMethodBeat.o(39819)
    }


    override fun toString(): String {
        val result: PatchResult =
            PatchDispatcher.dispatch(arrayOf(), this, false, 8192, 4)
        if (result.isSupported) {
            // The cast assumes that a patched result is a String.
            return result.result as String
        }
        AppMethodBeat.i(39815)
        val name = super.toString()

        // Keeps only the text after the last dot: "app.socket.SocketTunnel@1a2b" becomes
        // "SocketTunnel@1a2b".
        val simpleName = name.substring(name.lastIndexOf(".") + 1)
        AppMethodBeat.o(39815)
        return simpleName
    }

    fun connect(ip: String, port: Int, completed: (result: Client.Result) -> Unit) {
        if (PatchDispatcher.dispatch(
                arrayOf(ip, port, completed),
                this,
                false,
                8192,
                0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(39769)
        // a connect that throws is reported to completed as a failure
        try {
            client.connect(ip, port, completed)
        } catch (e: Exception) {
            completed(Client.Result.FAIL)
        } catch (error: Error) {
            completed(Client.Result.FAIL)
        }
        AppMethodBeat.o(39769)
    }

    fun disconnect(shutdownGroup: Boolean) {
        if (PatchDispatcher.dispatch(
                arrayOf(shutdownGroup),
                this,
                false,
                8192,
                2
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(39772)
        // shutdownGroup is passed through unchanged, so the Client decides what that flag shuts
        // down.
        client.disconnect(shutdownGroup)
        AppMethodBeat.o(39772)
    }

    fun ping() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 8192, 3).isSupported) {
            return
        }
        AppMethodBeat.i(39773)
        // The ping is sent first and logged afterwards, so a send that throws skips both the log
        // line and the exit mark.
        client.send(SocketConfig.pingMessage())
        SocketLogger.log(this, "ping")
        AppMethodBeat.o(39773)
    }

    fun sendMessage(accessMessage: AccessMessage, completed: (success: Boolean) -> Unit) {
        if (PatchDispatcher.dispatch(
                arrayOf(accessMessage, completed),
                this,
                false,
                8192,
                1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(39771)
        val cmd = accessMessage.command.toString()
        // Headers are serialised with fastjson for the log only; the message itself is sent
        // unchanged.
        val headers = JSON.toJSON(accessMessage.extendHeaders).toString()
        // A null body is logged as an empty string, and the bytes are decoded with the platform
        // default charset.
        val body = String(accessMessage.body ?: ByteArray(0))
        SocketLogger.log(
            this,
            "send message: cmd: $cmd headers: $headers body: $body"
        )
        client.send(accessMessage)
        // completed(true) runs as soon as client.send returns, so this body never passes false.
        completed(true)
        AppMethodBeat.o(39771)
    }
}
