package message

import connection.ConnectionMessage

/**
 * Where a connection's message dispatcher hands each received message.
 */
interface MessageCallback {
    fun handleResponse(message: ConnectionMessage)
}
