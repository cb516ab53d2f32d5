/*
 * A connectivity broadcast receiver whose companion holds one lazily created instance and a keyed
 * map of callbacks. registerReceiver attaches that instance to a context for connectivity-change
 * broadcasts, and unregisterReceiver detaches the same instance. onReceive calls every stored
 * callback when the active network is connected.
 */
package com.velvatra.mercury.library.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.bx.soraka.trace.core.AppMethodBeat
import java.util.concurrent.ConcurrentHashMap

class NetworkReceiver : BroadcastReceiver() {
    companion object {
        init {
            AppMethodBeat.i(44364);
        }

        /**
         * A single lazy instance means register and unregister always pass the same receiver
         * object, which Android needs for unregistering to match.
         */
        private val receiverLazy = lazy {
            AppMethodBeat.i(44337);
            NetworkReceiver().also {
                AppMethodBeat.o(44337);
            }
        }

        private val networkReceiver: NetworkReceiver
            get() {
                AppMethodBeat.i(44344);
                val value = receiverLazy.value
                AppMethodBeat.o(44344);
                return value
            }
        /**
         * A concurrent map lets callbacks be added or removed from other threads while onReceive
         * iterates it.
         */
        private var listeners: ConcurrentHashMap<String, () -> Unit> = ConcurrentHashMap()

        init {
            AppMethodBeat.o(44364);
        }

        fun addListener(key: String, listener: () -> Unit) {
            AppMethodBeat.i(44345);
            // The first listener for a key wins, and a later add with the same key is ignored
            // until that key is removed.
            if (!listeners.containsKey(key)) {
                listeners[key] = listener
            }
            AppMethodBeat.o(44345);
        }

        fun removeListener(key: String) {
            AppMethodBeat.i(44346);
            if (listeners.containsKey(key)) {
                listeners.remove(key)
            }
            AppMethodBeat.o(44346);
        }

        @Synchronized
        fun registerReceiver(context: Context) {
            AppMethodBeat.i(44348);
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(
                networkReceiver,
                intentFilter
            )
            AppMethodBeat.o(44348);
        }

        fun unregisterReceiver(context: Context) {
            AppMethodBeat.i(44350);
            // Android throws IllegalArgumentException if this instance was never registered with
            // the context.
            context.unregisterReceiver(networkReceiver)
            AppMethodBeat.o(44350);
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppMethodBeat.i(44362);
        // Broadcasts with any other action are ignored.
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            AppMethodBeat.o(44362);
            return
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Callbacks run only when a connected network exists, so a lost or absent network invokes
        // nothing.
        if (networkInfo != null && networkInfo.isConnected) {
            for (entry in listeners) {
                entry.value.invoke()
            }
        }
        AppMethodBeat.o(44362);
    }
}
