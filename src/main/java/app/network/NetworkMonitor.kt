/*
 * Holds process-wide network state: listener slots, an enabled flag that reconfigures the Mercury
 * and ConferenceManager socket tunnels, and a connectivity check. connectivityManager must be
 * assigned before that check can return true. Each patched method returns early when
 * PatchDispatcher reports the call as handled.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkInfo
import conference.ConferenceManager
import socket.SocketConfig
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.mercury.library.core.Mercury

object NetworkMonitor {
    var logListener: ((Int, String) -> Unit)? = null
    var traceListener: ((Int, ArrayList<Triple<Long, String, Throwable>>) -> Unit)? = null
    var enabled = false
        set(value) {

            // A handled dispatch also skips storing the new value.
            if (PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 8163, 0).isSupported) {
                return
            }

            AppMethodBeat.i(34846)
            field = value
            // Both tunnels receive the inverse of enabled, and absent tunnels are skipped.
            Mercury.tunnel?.updateConfig(SocketConfig.build(!value))
            ConferenceManager.tunnel?.updateConfig(SocketConfig.build(!value))
            AppMethodBeat.o(34846)
        }
    var connectivityManager: ConnectivityManager? = null

    fun isNetworkConnected(): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 8163, 1)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }

        AppMethodBeat.i(34847)
        var net = false
        // Returns true when any network reports CONNECTED, while a null manager or a null network
        // list yields false.
        connectivityManager?.run {
            allNetworkInfo?.run {
                var isConnected = false
                forEach {
                    if (it.state == NetworkInfo.State.CONNECTED) {
                        isConnected = true
                    }
                }
                net = isConnected
            }
        }
        AppMethodBeat.o(34847)
        return net
    }

    /**
     * Maps 0, 1 and 2 to labels, and any other number gives "unknown".
     */
    fun typeName(type: Int): String {
        return when (type) {
            0 -> "main"
            1 -> "white_board"
            2 -> "chat_room"
            else -> "unknown"
        }
    }
}
