/*
 * Timed event for a heartbeat, stamped with System.currentTimeMillis by default.
 */
package channel.state

class HeartbeatEvent(
    timestamp: Long = System.currentTimeMillis()
) : TimedEvent(timestamp)
