/*
 * Tracks network connectivity and reports each change to registered listeners on the main thread.
 * The first addListener call registers one system hook. On API 21 and up it is a
 * ConnectivityManager network callback, and below that it is a broadcast receiver. Both hooks pass
 * a boolean to postStatus, which posts a StatusNotifier to a main-looper Handler that calls every
 * listener. When removeListener removes the last listener, the hook is unregistered and all shared
 * fields are reset to null, so the next addListener registers again.
 */
package com.bx.im.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import app.util5.CollectionUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import logging.Logger2

/**
 * 跟踪网络的变化
 */
object NetWorkStatusUtil {
    private val TAG: String = NetWorkStatusUtil::class.java.simpleName
    private var receiver: NetWorkChangReceiver? = null
    /**
     * Null until the first addListener and set back to null when the last listener is removed;
     * StatusNotifier reads it on the main thread.
     */
    private var listeners: MutableList<NetworkStateListener>? = null //保存所有的观察者
    private var networkCallback: NetworkStateCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    private var handler: Handler? = null

    /**
     * 返回当前的网络连接状态
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        AppMethodBeat.i(141443)
        if (context != null) {
            val conn =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo means there is no active network, so the method returns
            // false; otherwise it returns isAvailable, not whether the network is connected.
            conn.activeNetworkInfo?.let { net ->
                AppMethodBeat.o(141443)
                return net.isAvailable
            }
        }
        AppMethodBeat.o(141443)
        return false
    }

    private fun postStatus(isConnected: Boolean) {
        AppMethodBeat.i(141448)
        // Created lazily and cleared in removeListener, so a later post gets a fresh main-looper
        // Handler.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler?.post(StatusNotifier(isConnected))
        AppMethodBeat.o(141448)
    }

    /**
     * 添加观察者
     */
    fun addListener(listener: NetworkStateListener) {
        AppMethodBeat.i(141431)
        if (listeners == null) {
            listeners = ArrayList()
        }
        // Adding the same listener twice is ignored, so it is notified only once per event.
        if (!listeners!!.contains(listener)) {
            listeners!!.add(listener)
        }

        val environmentService = EnvironmentService.getInstance()
        val context = environmentService.getContext()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (networkCallback == null) {
                // When the callback is first registered, the new listener is told false at once
                // only if it is offline; an online state arrives later through the callback.
                if (!isNetworkAvailable(context)) {
                    listener.onNetworkStatusChanged(isNetworkAvailable(context))
                }
                networkCallback = NetworkStateCallback()
                val request = NetworkRequest.Builder().build()
                connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // On API 24 and up the callback follows the system default network. A
                        // SecurityException is only logged, and networkCallback stays set, so
                        // later adds take the else branch.
                        connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
                    } catch (e: SecurityException) {
                        Logger2.warn(TAG, e.toString())
                    }

                } else {
                    // API 21–23 fallback, using a request built with the builder's defaults.
                    connectivityManager?.registerNetworkCallback(request, networkCallback!!)
                }
            } else {
                // Listeners added after registration get the current state immediately, whether
                // true or false.
                listener.onNetworkStatusChanged(isNetworkAvailable(context))
            }

        } else {
            // Below API 21 the broadcast receiver does the work of the callback; it is registered
            // only once.
            if (receiver == null) {
                receiver = NetWorkChangReceiver()
                val filter = IntentFilter()
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                filter.addAction("android.net.wifi.STATE_CHANGE")
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context?.registerReceiver(receiver, filter)
            } else {
                listener.onNetworkStatusChanged(isNetworkAvailable(context))
            }

        }
        AppMethodBeat.o(141431)
    }

    /**
     * 移除观察者
     */
    fun removeListener(listener: NetworkStateListener?) {
        AppMethodBeat.i(141438)
        if (listeners != null) {
            listeners!!.remove(listener)
        }

        // Teardown happens only when the list becomes empty.
        if (listeners != null && listeners!!.size == 0) {
            listeners = null
            if (receiver != null) {
                try {
                    val environmentService = EnvironmentService.getInstance()
                    val context: Context? = environmentService.getContext()
                    context?.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    Logger2.error(TAG, e.message)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                networkCallback?.let {
                    connectivityManager?.unregisterNetworkCallback(it)
                }
            }
            // Drops any StatusNotifier posts still queued, so no listener is notified after
            // teardown.
            handler?.removeCallbacksAndMessages(null)
            receiver = null
            networkCallback = null
            connectivityManager = null
            handler = null
        }
        AppMethodBeat.o(141438)
    }

    class NetWorkChangReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            AppMethodBeat.i(141383)
            Logger2.info(TAG, "NetWorkStatusUtil action:" + intent.action)
            // Only CONNECTIVITY_ACTION changes the state; the two Wi-Fi actions are only logged.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                if (info != null) {
                    Logger2.log("NetWorkStatusUtil NetworkInfo:$info")
                    // Both checks must pass. For example, a CONNECTING state or an unavailable
                    // network posts false.
                    if (NetworkInfo.State.CONNECTED == info.state && info.isAvailable) {
                        Logger2.info("TAG", typeName(info.type) + "连上")
                        postStatus(true)
                    } else {
                        Logger2.info("TAG", typeName(info.type) + "断开")
                        postStatus(false)
                    }
                }
            }
            AppMethodBeat.o(141383)
        }

        /**
         * Gives a log label for mobile or Wi-Fi; any other type gives an empty string.
         */
        fun typeName(type: Int): String {
            if (type == ConnectivityManager.TYPE_MOBILE) {
                return "3G网络数据"
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return "WIFI网络"
            } else {
                return ""
            }
        }
    }

    interface NetworkStateListener {
        fun onNetworkStatusChanged(isConnected: Boolean)
    }

    /**
     * 适用于5.X及以上的通知
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Any network becoming available posts true to the listeners.
         */
        override fun onAvailable(network: Network) {
            AppMethodBeat.i(141393)
            super.onAvailable(network)
            Logger2.info(TAG, "网络连接了")
            postStatus(true)
            AppMethodBeat.o(141393)
        }


        /**
         * Only logs whether a validated network is Wi-Fi or another transport; listeners are not
         * notified.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            AppMethodBeat.i(141396)
            super.onCapabilitiesChanged(network, networkCapabilities)
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Logger2.info(TAG, "wifi网络已连接")
                } else {
                    Logger2.info(TAG, "移动网络已连接")
                }
            }
            AppMethodBeat.o(141396)
        }


        /**
         * Losing the tracked network posts false.
         */
        override fun onLost(network: Network) {
            AppMethodBeat.i(141395)
            super.onLost(network)
            Logger2.info(TAG, "网络断开了")
            postStatus(false)
            AppMethodBeat.o(141395)
        }

    }

    /**
     * A runnable that carries one connected/disconnected value and delivers it to all listeners
     * when the Handler runs it.
     */
    class StatusNotifier : Runnable {
        private var isConnected: Boolean = false

        constructor(isConnected: Boolean) {
            this.isConnected = isConnected
        }

        override fun run() {
            AppMethodBeat.i(141403)
            if (!CollectionUtils.isEmpty(listeners)) {
                // Loops over a copy, so a listener can call addListener or removeListener during
                // the loop without breaking it.
                for (listener in ArrayList(listeners!!)) {
                    listener.onNetworkStatusChanged(isConnected)
                }
            }
            AppMethodBeat.o(141403)
        }
    }
}
