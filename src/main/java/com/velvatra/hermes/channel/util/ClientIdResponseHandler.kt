/*
 * Consumes the client-id response. A non-null result ends the sync, stores a non-empty client id
 * and, while TimeSync is unsynced, syncs it to the server time. A null response or result is sent
 * back for another retry.
 */
package com.velvatra.hermes.channel.util

import android.os.SystemClock
import io.reactivex.functions.Consumer
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.repository.model.IMClientId
import com.velvatra.hermes.channel.repository.model.Response
import app.hermes.log.HermesLogger
import app.support.ContextProvider
import app.timesync.TimeSync

/**
 * requestStartTime must be a SystemClock.elapsedRealtime() reading taken just before the request,
 * because the delay estimate subtracts it from the same clock.
 */
internal class ClientIdResponseHandler(private val requestStartTime: Long) :
    Consumer<Response<IMClientId>> {
    override fun accept(t: Response<IMClientId>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 6454, 0).isSupported) return
        val data = t?.result
        if (data != null) {
            MsgClientIdManager.syncing = false
            // Zeroing the count makes any later scheduleRetry call stop at once instead of
            // fetching again.
            MsgClientIdManager.retryCount = 0
            HermesLogger.info("MsgClientIdManager", "response: $data")
            if (!data.imClientId.isNullOrEmpty()) {
                ContextProvider.updateClientId(data.imClientId)
            }

            val timeSync = TimeSync
            if (!timeSync.isSynced()) {
                val serverTime = data.serverTime
                if (serverTime != null) {
                    try {
                        // toLong throws on a non-numeric serverTime, and the empty catch then
                        // leaves TimeSync unsynced.
                        val sTime = serverTime.toLong()
                        if (sTime > 0) {
                            // 以请求往返耗时的一半估算网络延迟
                            val diffTime = (SystemClock.elapsedRealtime() - requestStartTime) / 2
                            HermesLogger.info("MsgClientIdManager", "diffTime: $diffTime")
                            // Example: server time 1000000, request sent at 500 and answered at
                            // 700, so diffTime is 100 and TimeSync receives 1000100.
                            timeSync.sync(sTime+diffTime)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            HermesLogger.error("MsgClientIdManager", "null data")
            MsgClientIdManager.scheduleRetry()
        }
    }
}
