/*
 * ConnectionState singleton for which isConnected is true.
 */
package channel.state

object Connected: ConnectionState()
