/*
 * Mercury is a singleton facade over one Tunnel connection, the socket link that carries messages
 * to and from the server. start creates the tunnel and wires its callbacks: status changes fan out
 * to the listeners, and incoming messages are dispatched by command. Server pushes go to monitor
 * logging or the data listeners, group messages go to the group handlers, and session-sync
 * responses go to the matching pending request. The send methods and login only delegate to the
 * tunnel, so they do nothing until start has created it. syncSessionInfo pairs each request id
 * with a timeout job, and the entry is removed either by the response or by the timeout.
 */
package com.velvatra.mercury.library.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velvatra.environment.EnvironmentService
import com.velvatra.mercury.library.chatroom.ChatRoom
import com.velvatra.mercury.library.socket.model.SocketStatus
import com.velvatra.mercury.library.tunnel.Tunnel
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import com.velvatra.mercury.library.util.NetworkReceiver
import com.velvatra.platform.mercury.common.global.CommandEnum
import com.velvatra.platform.mercury.common.global.NextHeaderEnum
import conference.ConferenceManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.Charsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logan.LoganManager
import app.log2.MercuryLogger
import mercury.MercuryMessage
import mercury.MercuryUserInfo
import protocol.AccessMessage
import room.GroupMessageHandler
import socket.SocketConfig
import socket.SocketScope
import trace.TraceReporter

/**
 * Mercury 长连接门面
 */
object Mercury {
    /**
     * This stays null until start runs, so every tunnel?. call made before start is skipped
     * silently.
     */
    var tunnel: Tunnel? = null
        private set

    /** 外部可赋值的状态监听（可选） */
    var statusListener: ((TunnelStatus) -> Unit)? = null

    /** 外部可赋值的消息监听（可选） */
    var messageListener: ((MercuryMessage) -> Unit)? = null

    /** 外部可赋值的数据监听（可选） */
    var dataListener: ((ByteArray) -> Unit)? = null

    /** 未连接时缓存的登录消息 */
    var pendingMessage: AccessMessage? = null
    var sessionInfo: MercuryUserInfo? = null
        private set

    /** 多监听集合 */
    private val statusListeners = ArrayList<(TunnelStatus) -> Unit>()
    private val dataListeners = ArrayList<(ByteArray) -> Unit>()

    /** —— 生命周期控制开始 —— **/
    val started = AtomicBoolean(false)

    /**
     * 步骤：
     * 1) 注册网络监听
     * 2) 创建 Tunnel 并设置各类回调
     * 3) 调用 tunnel.connect()
     */
    fun start() {
        // compareAndSet lets only one caller pass until stop clears the flag, so a repeated start
        // creates no second Tunnel.
        if (!started.compareAndSet(false, true)) return

        NetworkReceiver.registerReceiver(EnvironmentService.getInstance().context)
        tunnel = Tunnel(0)
        // 状态监听
        tunnel?.statusListener = { socketStatus ->
            // 通知 statusListener
            statusListener?.invoke(socketStatus)
            // 通知状态监听集合
            statusListeners.forEach { it(socketStatus) }
            // 记录当前状态
            status = socketStatus
        }

        // 消息监听
        tunnel?.messageListener = { message ->
            // 消息监听
            messageListener?.invoke(message)
            // 服务器推送
            if (message.command == CommandEnum.SERVER_PUSH.command) {
                // handled marks monitorPushLog payloads so they are consumed here and never reach
                // the data listeners. Such a payload is dropped even when its data field is not a
                // JSONObject.
                var handled = false
                val data = JSON.parse(message.body)
                if (data is JSONObject && data.get("type") == "monitorPushLog") {
                    handled = true
                    val optObj = data.get("data")
                    if (optObj is JSONObject) {
                        try {
                            // Exceptions from monitor logging are swallowed so that a bad payload
                            // does not escape the tunnel's message callback.
                            LoganManager.monitor(optObj)
                        } catch (e: Exception) {
                            // 监控日志处理异常时忽略
                        }
                    }
                }
                if (!handled) {
                    // 数据监听
                    dataListener?.invoke(message.body ?: ByteArray(0))
                    // 集合监听
                    dataListeners.forEach { it(message.body ?: ByteArray(0)) }
                }
            } else if (message.command == CommandEnum.SERVER_IM_GROUP.command) {
                // 聊天室消息推送
                message.extendHeaders?.forEach { header ->
                    if (header.headerType == NextHeaderEnum.CHATROOM.type) {
                        // The chatroom header is decoded as UTF-8 JSON, and its groupid is passed
                        // with the body to every registered group handler. A null body skips the
                        // handlers.
                        val info = JSON.parse(header.headerData.toString(Charsets.UTF_8)) as JSONObject
                        val groupId = info.getString("groupid")
                        GroupMessageHandler.handlers().forEach {
                            val data = message.body
                            if (data != null) it.onMessage?.invoke(groupId, data)
                        }
                    }
                }
            } else if (message.command == CommandEnum.SERVER_IM_SYNC_SESSIONS.command) {
                message.extendHeaders?.forEach { extendHeader ->
                    if (extendHeader.headerType == NextHeaderEnum.REQ_RESP_ID.type) {
                        // The REQ_RESP_ID header carries the id string that syncSessionInfo sent.
                        // A known id gets the success callback, then its timeout job is cancelled
                        // and the entry removed so the callback cannot fire again. An unknown id
                        // invokes nothing.
                        val cachePair = pendingRequests[extendHeader.headerData.toString(Charsets.UTF_8)]
                        if (cachePair != null) {
                            cachePair.second(true, message.body)
                        }
                        cachePair?.first?.cancel()
                        pendingRequests.remove(extendHeader.headerData.toString(Charsets.UTF_8))
                    }
                }
            }
        }

        // 日志回调
        tunnel?.logListener = { text ->
            MercuryLogger.log(Mercury, 0, text)
        }
        // 埋点上报回调
        tunnel?.reportListener = { command, code, sampleRate, duration ->
            try {
                TraceReporter.getInstance().report(
                    0L,
                    command,
                    0,
                    0,
                    code,
                    0,
                    0,
                    duration.toInt(),
                    sampleRate
                )
            } catch (e: Exception) {
                // Errors as well as Exceptions are caught here, so a reporting failure is printed
                // and not rethrown into the tunnel.
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
        }

        // 启动连接
        tunnel?.connect()
    }

    /**
     * 停止长连接（幂等）
     * 步骤：
     * 1) 注销网络监听
     * 2) 关闭 Tunnel
     */
    fun stop() {
        // This acts only while started, and it resets the flag so that a later start builds a
        // fresh Tunnel.
        if (!started.compareAndSet(true, false)) return
        NetworkReceiver.unregisterReceiver(EnvironmentService.getInstance().context)
        Config.setStopped(true)
        tunnel?.disconnect(true)
    }

    fun noop() {
    }

    /** —— 生命周期控制结束 —— **/


    /** —— 当前隧道状态 —— */
    var status = TunnelStatus.IDLE

    /** —— 列表式监听 —— */
    fun addDataListener(lambda: ((ByteArray) -> Unit)) {
        dataListeners.add(lambda)
    }

    fun removeDataListener(lambda: ((ByteArray) -> Unit)) {
        dataListeners.remove(lambda)
    }

    /** —— 发送消息 —— */
    fun sendMessage(accessMessage: AccessMessage) {
        tunnel?.send(accessMessage)
    }

    fun sendBizMessage(biz: String, body: String) {
        tunnel?.send(SocketConfig.buildBizMessage(biz, body))
    }

    /**
     * 重置
     */
    fun reset() {
        ChatRoom.release()
        ConferenceManager.release()
    }

    /**
     * 发送登录信息
     */
    fun login(uid: String, isTemporary: Boolean, gender: Int, accId: String, accessToken: String) {
        sessionInfo = MercuryUserInfo(accessToken, uid, isTemporary)
        val accessMessage = SocketConfig.buildLoginMessage(uid, isTemporary, gender, accId, accessToken)
        // The login goes out at once only when the socket is ACTIVE. Otherwise a non-temporary
        // login is kept in pendingMessage, while a temporary one is dropped. sessionInfo is
        // updated in both cases.
        if (tunnel?.currentStatus() == SocketStatus.ACTIVE) {
            tunnel?.send(accessMessage)
        } else {
            if (!isTemporary) pendingMessage = accessMessage
        }
    }

    override fun toString(): String {
        // The text after the last dot of the default string is kept, for example "a.b.Mercury@1f"
        // becomes "Mercury@1f". This short form is what logListener passes as the log source.
        val className = super.toString()
        return className.substring(className.lastIndexOf(".") + 1)
    }

    /**
     * 发送原始数据
     */
    fun sendRawFrame(body: ByteArray) {
        tunnel?.send(SocketConfig.buildRawMessage(body))
    }

    /**
     * 发送数据包
     */
    fun sendPacketFrame(body: ByteArray) {
        tunnel?.send(SocketConfig.buildPacketMessage(body))
    }

    /**
     * 请求超时时间（毫秒）
     */
    var timeoutMillis = 25 * 1000L
        private set

    /**
     * Ids start at 1 and rise by one per syncSessionInfo call. They are used in string form as
     * keys and as the request id on the wire.
     */
    private val sequenceCounter = AtomicInteger(0)

    /**
     * Each entry maps a request id to its timeout job and result callback. It lives from
     * syncSessionInfo until either the response or the timeout removes it.
     */
    private val pendingRequests = HashMap<String, Pair<Job, (success: Boolean, ByteArray?) -> Unit>>()

    /**
     * 获取用户会话信息
     */
    fun syncSessionInfo(body: ByteArray, accessToken: String, lambda: (success: Boolean, ByteArray?) -> Unit) {
        val id = sequenceCounter.incrementAndGet()
        // 创建超时任务：超时后回调失败并移除请求
        val timeout = SocketScope.scope().launch {
            // With the default 25000 ms, a request with no reply by then gets (false, null) and is
            // removed. If a reply came first, this job was already cancelled.
            delay(timeoutMillis)
            pendingRequests[id.toString()]?.second?.invoke(false, null)
            pendingRequests.remove(id.toString())
        }
        // The entry is stored before sending, so a fast reply can still find it by id.
        pendingRequests[id.toString()] = Pair(timeout, lambda)
        tunnel?.send(SocketConfig.buildSyncSessionMessage(body, id.toString(), accessToken))
    }
}
