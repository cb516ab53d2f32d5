/*
 * ConnectionState singleton that counts as disconnected.
 */
package channel.state

object Closed: ConnectionState()
