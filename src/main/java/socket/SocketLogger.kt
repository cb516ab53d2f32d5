/*
 * Prefixes a message with the tunnel's identity hash code and passes it to that tunnel's info
 * callback, if one is set.
 */
package socket

import app.socket.SocketTunnel

object SocketLogger {

    fun log(socket: SocketTunnel, log: String){
        val identityHashCode = System.identityHashCode(socket)
        socket.onInfo?.invoke("Socket@${identityHashCode}: $log")
    }

}
