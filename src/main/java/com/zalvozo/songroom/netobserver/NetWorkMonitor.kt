/*
 * Keeps one shared monitor that holds a set of NetChangeCallback listeners and a single
 * BroadcastReceiver for connectivity and Wi-Fi actions. The receiver is registered with the
 * environment context when the first listener is added and unregistered when the last listener is
 * removed. Each broadcast where the connected state has flipped makes every listener receive the
 * current net type.
 */
package com.zalvozo.songroom.netobserver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.meta.ContextUtils
import util.UsedTimeApi
import com.velvatra.environment.EnvironmentService
import java.util.HashSet

class NetWorkMonitor private constructor() {

    companion object {
        /**
         * Created lazily under a lock, so concurrent first accesses still produce one monitor.
         */
        val instance: NetWorkMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetWorkMonitor() }
    }

    /**
     * Because this is a set, registering the same listener twice keeps one entry and gives one
     * callback per change.
     */
    private val netChangeCallbackHashSet = HashSet<NetChangeCallback>()
    private var networkReceiver: NetworkReceiver? = null

    fun notifyNetStatusChange() {
        for (callback in netChangeCallbackHashSet) {
            // The net type is read again for each listener rather than once before the loop.
            val netType = ContextUtils.getNetType(EnvironmentService.getInstance().context)
            callback.onNetStatusChanged(netType)
        }
    }

    /**
     * 重复监听将无效
     */
    fun registerMonitor(listener: NetChangeCallback?) {
        if (listener == null) {
            return
        }
        // A null receiver means nothing is registered yet; a replacement receiver starts again
        // with isNetworkChange false.
        if (networkReceiver == null) { //第一次注册广播
            networkReceiver = NetworkReceiver()
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            }
            EnvironmentService.getInstance().context.registerReceiver(networkReceiver, filter)
        }
        netChangeCallbackHashSet.add(listener)
    }

    fun unregisterMonitor(listener: NetChangeCallback?) {
        if (listener == null) {
            return
        }
        netChangeCallbackHashSet.remove(listener)
        // Only removing the last listener releases the receiver; removing a listener that is not
        // in the set still runs this check.
        if (netChangeCallbackHashSet.isEmpty() && networkReceiver != null) { //最后一个
            try {
                EnvironmentService.getInstance().context.unregisterReceiver(networkReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            networkReceiver = null
        }
    }

    inner class NetworkReceiver : BroadcastReceiver() {
        /**
         * Last connected state seen, starting false. For example, a connected broadcast (true)
         * notifies and stores true, and a later Wi-Fi broadcast that is still connected compares
         * equal and is ignored.
         */
        var isNetworkChange = false
        override fun onReceive(context: Context, intent: Intent) {
            //有些监听android.net.wifi.WIFI_STATE_CHANGED时不属于网络状态改变，所以添加过滤一下
            if (isNetworkChange != UsedTimeApi.isNetworkConnected(EnvironmentService.getInstance().context)) {
                notifyNetStatusChange()
                // The connected state is stored after listeners run, so the next broadcast is
                // compared against the state at that point.
                isNetworkChange = UsedTimeApi.isNetworkConnected(EnvironmentService.getInstance().context)
            }
        }
    }
}
