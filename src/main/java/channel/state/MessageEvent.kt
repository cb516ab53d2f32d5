/*
 * Timed event for a message, stamped at construction time unless a timestamp is given.
 */
package channel.state

class MessageEvent(
    timestamp: Long = System.currentTimeMillis()

) : TimedEvent(timestamp)
