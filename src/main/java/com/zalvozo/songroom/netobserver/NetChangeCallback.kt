/*
 * Listener contract for network changes that are dispatched by NetWorkMonitor.
 */
package com.zalvozo.songroom.netobserver

interface NetChangeCallback {
    /**
     * 网络状态变化时回调，netType 为当前网络类型
     */
    fun onNetStatusChanged(netType: Int)
}
