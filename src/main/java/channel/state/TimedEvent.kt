/*
 * Sealed base for events that carry a millisecond timestamp.
 */
package channel.state

import com.velvatra.avenger.base.PatchDispatcher

sealed class TimedEvent(
    val timestamp: Long
) {
    override fun toString(): String{
        val patchRedirect =
            PatchDispatcher.dispatch(arrayOf(), this, false, 6347, 0)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        // Uses the subclass name, so a HeartbeatEvent with timestamp 1000 prints as
        // "HeartbeatEvent timestamp=1000".
        return this::class.java.simpleName + " timestamp=" + timestamp
    }
}
