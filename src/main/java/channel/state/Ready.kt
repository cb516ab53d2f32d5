/*
 * ConnectionState singleton that counts as connected, like Connected.
 */
package channel.state

object Ready : ConnectionState()
