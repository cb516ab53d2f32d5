/*
 * Timed event that takes the current time in milliseconds unless a timestamp is passed.
 */
package channel.state

class ConnectEvent(
    timestamp: Long = System.currentTimeMillis()
) : TimedEvent(timestamp)
