/*
 * Parses incoming notification text with fastjson and hands its type and data to each registered
 * listener in turn, on the calling thread.
 */
package com.velvatra.hermes.channel.notification

import com.alibaba.fastjson.JSON
import app.hermes.log.HermesLogger
import notification.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Custom notifications (JSON {"type": ..., "data": ...}) that arrive through the IM channel go to
 * every registered listener as type and body.
 */
object NotificationCenter {
    /**
     * Copy-on-write lets listeners be added or removed while a dispatch loop is iterating.
     */
    private val listeners = CopyOnWriteArrayList<ResultCallback>()

    fun addListener(listener: ResultCallback) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ResultCallback) {
        listeners.remove(listener)
    }

    fun handleNotification(content: String) {
        val json = try {
            JSON.parseObject(content)
        } catch (e: Exception) {
            HermesLogger.error("NotificationCenter", "notification format error content=$content")
            return
        }
        // A null parse result or a missing type drops the notification without logging.
        val type = json?.getString("type") ?: return
        // Missing data becomes an empty body.
        val body = json.getString("data") ?: ""
        for (listener in listeners) {
            listener.onResult(type, body)
        }
    }
}
