/*
 * Timed event for a disconnect, stamped at construction time by default.
 */
package channel.state

class DisconnectEvent(
    timestamp: Long = System.currentTimeMillis()
) : TimedEvent(timestamp)
