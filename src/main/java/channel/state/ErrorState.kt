/*
 * Disconnected state carrying an error code; as a plain class, it compares by identity.
 */
package channel.state

class ErrorState(val code: Int) : ConnectionState()
