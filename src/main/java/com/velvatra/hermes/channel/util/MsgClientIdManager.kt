/*
 * Fetches the IM client id from ImSessionRepository and retries on failure. syncClientPrefixId
 * starts a sync only while the syncing flag is clear. fetchClientId sends the request, and its
 * handlers either finish the sync or call scheduleRetry. scheduleRetry waits 3000 ms and fetches
 * again through RetryHandler until retryCount reaches zero. syncing and retryCount are shared with
 * handlers running on RxJava threads, hence volatile.
 */
package com.velvatra.hermes.channel.util

import android.annotation.SuppressLint
import android.os.SystemClock
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.comm.threads.CoroutinePool
import im.session.api.ImSessionRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.hermes.log.HermesLogger
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * 用来获取和管理 ClientId
 */
object MsgClientIdManager {

    @Volatile
    internal var syncing = false
    @Volatile
    internal var retryCount = 3

    /**
     * 发起数据同步
     */
    fun syncClientPrefixId() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6458, 0).isSupported) {
            return
        }
        if (syncing) {
            return
        }
        // Set before launching so repeated calls return early until a handler or scheduleRetry
        // clears it.
        syncing = true
        // 获取 ClientId 最大时间跨度 = 3000 * 3
        retryCount = 3
        CoroutinePool.scope.launch {
            fetchClientId()
        }
    }

    /**
     * 从服务端拉取最新的ClientId
     */
    @SuppressLint("CheckResult")
    internal fun fetchClientId() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6458, 2).isSupported) {
            return
        }
        // Captured before subscribing so the response handler can halve the round trip to estimate
        // network delay.
        val start = SystemClock.elapsedRealtime()
        ImSessionRepository.getClientId()
            .subscribeOn(Schedulers.io())
            .subscribe(ClientIdResponseHandler(start), ClientIdErrorHandler)
    }

    @SuppressLint("CheckResult")
    internal fun scheduleRetry() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6458, 1).isSupported) {
            return
        }
        // Starting from 3, three retries follow the first failure. The fourth failure sees 0 and
        // clears syncing so a new sync can begin.
        if (retryCount <= 0) {
            HermesLogger.info("MsgClientIdManager", "retry return: $retryCount")
            syncing = false
            return
        }
        HermesLogger.info("MsgClientIdManager", "retry: $retryCount")
        retryCount--

        Flowable.timer(3000L, TimeUnit.MILLISECONDS).subscribe(RetryHandler)
    }
}
