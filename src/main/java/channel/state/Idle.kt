/*
 * Singleton state that StateSource starts in; it counts as disconnected.
 */
package channel.state

object Idle: ConnectionState()
