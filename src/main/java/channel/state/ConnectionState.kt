/*
 * Sealed connection state in which Connected and Ready count as connected, and Idle, Closed and
 * ErrorState count as disconnected.
 */
package channel.state

import com.velvatra.avenger.base.PatchDispatcher

sealed class ConnectionState {


    val isConnected: Boolean
        get() {
            val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 6332, 0)
            return if (patchRedirect.isSupported) {
                patchRedirect.result as Boolean
            } else this == Connected || this == Ready
        }
    val isDisconnected: Boolean
        get() {
            val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 6332, 1)
            return if (patchRedirect.isSupported) {
                patchRedirect.result as Boolean
            } else !isConnected
        }

}
