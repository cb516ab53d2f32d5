/*
 * Sends SDK performance data to ExceptionReporter, using fixed Scene objects that hold a group
 * name, an event key and a readable description. Numeric values such as database size or message
 * count go through reportValue, either directly or from the pool thread via reportAsync.
 * reportStart, reportStep and reportEnd trace the stages of one flow under an identify object.
 * Event tracing is skipped for scenes in the send and receive groups. Debug logging runs only when
 * the constant DEBUG is true.
 */
package com.velvatra.hermes.comm.utils

import com.bx.soraka.MonitorSubType
import com.bx.soraka.MonitorType
import com.velvatra.hermes.comm.threads.CoroutinePool

import kotlinx.coroutines.launch

import report.ExceptionReporter

import logging.Logger2

object PerfMonitor {

    private const val DEBUG: Boolean = false

    /**
     * 数据库大小
     */
    val dbSize: Scene = Scene(Type.DB_SIZE, "db_size", "数据库大小")

    /**
     * 消息数量
     */
    val messageCount: Scene = Scene(Type.COUNT, "message_count", "消息条数")

    /**
     * 通道收到消息
     */
    val receiveMessage: Scene = Scene(Type.RECEIVE, "receiveMessage", "通道收到消息")

    /**
     * Sdk准备处理消息
     */
    val handleMessage: Scene = Scene(Type.RECEIVE, "handleMessage", "SDK准备处理消息")

    /**
     * Sdk处理完回调给业务层
     */
    val notifyMessage: Scene = Scene(Type.RECEIVE, "notifyMessage", "SDK处理完回调给业务层")

    /**
     * 开始发送
     */
    val startSend: Scene = Scene(Type.SEND_MESSAGE, "startSend", "开始发消息")

    /**
     * 通道发送
     */
    val channelSend: Scene = Scene(Type.SEND_MESSAGE, "channelSend", "通道发消息")

    /**
     * 通道发送成功
     */
    val channelSendCompleted: Scene = Scene(Type.SEND_MESSAGE, "channelSendCompleted", "通道发消息成功")

    // ************************  Hermes 会话记录同步耗时 ************************************************

    /**
     * 准备同步会话
     */
    val willSync: Scene = Scene(Type.SYNC_SESSION, "willSync", "准备同步会话")

    /**
     * 发送会话同步指令
     */
    val channelStartSync: Scene = Scene(Type.SYNC_SESSION, "channelStartSync", "发送会话同步指令")

    /**
     * 收到会话消息
     */
    val channelRecSync: Scene = Scene(Type.SYNC_SESSION, "channelRecSync", "收到会话消息")

    /**
     * 处理完第一批，回调给业务
     */
    val firstPageSync: Scene = Scene(Type.SYNC_SESSION, "firstPageSync", "处理完第一批，回调给业务")

    /**
     * 处理完通道消息，回调给业务
     */
    val finishSync: Scene = Scene(Type.SYNC_SESSION, "finishSync", "处理完通道消息，回调给业务")


    fun reportValue(scene: Scene, value: Long) {
        // The metric is keyed by the scene's group name and event key; des is not sent.
        ExceptionReporter.reportMetric(scene.name, scene.event, value)
        if (DEBUG) {
            log("scene :" + scene + " ,  value :" + value)
        }
    }

    /**
     * The callback is evaluated on the single pool thread and not the caller's, so it may do slow
     * work such as measuring the database. Launches queue up and run in order.
     */
    fun reportAsync(scene: Scene, callback: () -> Long) {

        CoroutinePool.scope.launch {
            reportValue(scene, callback())
        }
    }

    fun reportEvent(
        identify: Any?,
        name: String?,
        event: String?,
        type: MonitorSubType?
    ) {
        // A null identify skips the report entirely.
        identify?.let {
            // 收发消息场景不上报事件
            if (name == Type.RECEIVE || name == Type.SEND_MESSAGE) {
                // This return leaves reportEvent itself, because let is inline. The check is on
                // the group name, so it covers every Scene built with Type.RECEIVE or
                // Type.SEND_MESSAGE, for example startSend and handleMessage.
                return
            }
            ExceptionReporter.traceEvent(
                identify,
                MonitorType.CUSTOM,
                name,
                type,
                event,
                false
            )
            if (DEBUG) {
                log("scene :" + name + " ,  event :" + event + "  ,  stepState :" + type + "  , identify ; " + identify)
            }
        }
    }


    /**
     * Start, step and end differ only in the MonitorSubType they pass; calling them in turn with
     * the same identify marks the stages of one traced flow.
     */
    fun reportStart(identify: Any?, scene: Scene) {
        reportEvent(identify, scene.name, scene.event, MonitorSubType.START)
    }


    fun reportStep(identify: Any?, scene: Scene) {
        reportEvent(identify, scene.name, scene.event, MonitorSubType.STEP)
    }

    fun reportEnd(identify: Any?, scene: Scene) {
        reportEvent(identify, scene.name, scene.event, MonitorSubType.END)
    }


    /**
     * Several scenes share one name (the group); event is the per-scene key, and des appears only
     * in toString and equality.
     */
    class Scene(val name: String, val event: String, val des: String) {

        override fun toString(): String {

            return "Scene(name=$name, event=$event, des=$des)"
        }

        /**
         * Equality and hashCode use all three fields, so two Scenes built from the same strings
         * are interchangeable, for example as map keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Scene) return false

            if (name != other.name) return false
            if (event != other.event) return false
            if (des != other.des) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + event.hashCode()
            result = 31 * result + des.hashCode()
            return result
        }
    }

    fun log(text: String) {
        // The current wall-clock millis are appended so that successive debug lines show the time
        // between stages.
        Logger2.info("PerfMonitor", "text:$text" + "   ->  " + System.currentTimeMillis())
    }

    /**
     * These are group names shared by several Scenes. reportEvent compares against RECEIVE and
     * SEND_MESSAGE, so changing these strings changes which scenes get traced.
     */
    private object Type {
        const val SEND_MESSAGE = "hermes_scene_send_message"
        const val RECEIVE = "hermes_scene_receive_message"
        const val SYNC_SESSION = "hermes_scene_sync_session"
        const val COUNT = "hermes_msg_count"
        const val DB_SIZE = "hermes_db_size"
    }
}
