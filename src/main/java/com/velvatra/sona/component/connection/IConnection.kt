/*
 * Base class for IM connection components that receives raw ConnectionMessage payloads, acks and
 * de-duplicates them, and forwards them to the RoomDriver as CONNECT_REV_MESSAGE events. Incoming
 * data flows from handleResponse to parseBatchResponse, which runs handleMessage on the single
 * message or on each item of a batch before dispatching. Lookups, events and posted work are
 * delegated to the RoomDriver, while transport-specific sending and connecting are left to
 * subclasses. assembling sets the user id and creates the dispatcher, so it must run before
 * messages arrive; unAssembling releases the dispatcher and disposes pending sends.
 */
package com.velvatra.sona.component.connection

import android.os.HandlerThread
import android.text.TextUtils
import app.sona.net.CallbackObserver
import app.sona.net.SonaRoomRepository as SonaApi
import app.user3.RoomDriver
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.baseim.net.ApiException
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.connection.netease.SessionTypeEnum
import com.velvatra.sona.data.ConnectSupplierEnum
import com.velvatra.sona.report.SonaReportEvent
import observable.ComponentObservable
import core.Connection
import callback.ViewCallback
import connection.ConnectionMessage
import message.MessageCallback
import message.MessageListener
import com.velvatra.sona.report.ReportSender
import util.ErrorCodeUtil
import logging.Logger2
import util.MessageParseUtil
import config.ConnectionConfig
import config.UserInfo as UserConfig
import io.reactivex.disposables.CompositeDisposable

/**
 * description : IM 组件基类
 */

abstract class IConnection(roomDriver: RoomDriver) : Connection(), MessageCallback {

    /**
     * Set by assembling and unAssembling; isActive needs this true and suspended false.
     */
    private var assembled = false

    private var suspended = false

    private var handlerThread: HandlerThread? = null

    private val roomDriver: RoomDriver = roomDriver

    private var messageListener: MessageListener? = null

    /**
     * When true, every message with a non-empty messageId is acked, ignoring its ackUids list.
     */
    private var ack = false

    /**
     * Filled from UserConfig in assembling and matched against the ackUids list; a null uid never
     * matches.
     */
    private var userId: String? = ""

    private var messageDispatcher: MessageDispatcher? = null

    /**
     * Tracks in-flight sendRawMessage calls so that unAssembling can dispose them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun setAck(ack: Boolean) {
        this.ack = ack
    }

    override fun <T> acquire(t: Class<T>?): T? {
        return roomDriver.acquire(t)
    }

    override fun assembling() {
        assembled = true
        val userConfig = roomDriver.acquire(UserConfig::class.java)
        userId = userConfig?.uid
        messageDispatcher = createMessageDispatcher()
    }

    abstract fun createMessageDispatcher(): MessageDispatcher?

    override fun handleResponse(message: ConnectionMessage) {
        val listener = messageListener
        // Without an available listener there is no duplicate tracking, so the payload is
        // forwarded unparsed.
        if (listener != null && listener.isAvailable) {
            try {
                when (message.group) {
                    MessageGroupEnum.CUSTOM -> {
                        parseBatchResponse(message, MessageItemEnum.CUSTOM_BATCH.value)
                    }

                    MessageGroupEnum.CMD -> {
                        parseBatchResponse(message, MessageItemEnum.CMD_BATCH.value)
                    }

                    else -> {
                        // Groups other than CUSTOM and CMD pass -1, so they take the batch path
                        // only if the payload's type is "-1".
                        parseBatchResponse(message, -1)
                    }
                }
            } catch (t: Throwable) {
                // A parse failure, such as data that is not JSON, still forwards the raw message
                // so it is not dropped.
                Logger2.log(t.message)
                t.printStackTrace()
                dispatchMessage(ComponentMessage.CONNECT_REV_MESSAGE, message)
            }
        } else {
            dispatchMessage(ComponentMessage.CONNECT_REV_MESSAGE, message)
        }
    }

    override fun clear() {
        roomDriver.clear()
    }

    override fun dispatchMessage(event: ComponentMessage, data: Any?) {
        roomDriver.dispatchMessage(event, data)
    }

    /**
     * Returns true only for a duplicate. The ack is sent before the duplicate check, so a
     * duplicate is acked again but not dispatched.
     */
    fun handleMessage(messageObject: JSONObject?): Boolean {
        if (messageObject != null) {
            val messageId = messageObject.getString("messageId")
            val ackType = messageObject.getIntValue("ack")
            val ackUids = messageObject.getString("ackUids")
            if (ack) {
                sendAck(messageId)
            } else {
                // Example: ackType 1, ackUids "12,34" and userId "34" send an ack. With type 2 the
                // list is decoded first, and any other type leaves the list empty, so no ack is
                // sent.
                if (!TextUtils.isEmpty(ackUids)) {
                    var uids = emptyList<String>()
                    if (ackType == 1) {
                        uids = ackUids.split(",")
                    } else if (ackType == 2) {
                        val decodeUids = MessageParseUtil.decode(ackUids)
                        uids = decodeUids.split(",")
                    }
                    if (uids.contains(userId)) {
                        sendAck(messageId)
                    }
                }
            }
            // The id is recorded only after the check, so its first arrival passes and later
            // arrivals are reported with code -40001.
            if (messageListener?.isDuplicate(messageId) == true) {
                //消息重复
                val sonaReportEvent = SonaReportEvent.Builder().apply {
                    setCode(-40001)
                    setMessage("收到重复消息messageId = $messageId")
                    setType(3)
                }.build()
                ReportSender.instance.report(sonaReportEvent)
                return true
            }
            messageListener?.record(messageId)
        }
        return false
    }

    fun getHandlerThread(): HandlerThread? {
        return handlerThread
    }

    fun getRoomId(imType: String): String? {
        // A missing config and an unrecognised imType both give an empty room id.
        val connectionConfig = acquire(ConnectionConfig::class.java) ?: return ""
        return if (TextUtils.equals(imType, ConnectSupplierEnum.NETEASE.value)) {
            connectionConfig.neteaseRoomId
        } else if (TextUtils.equals(imType, ConnectSupplierEnum.MERCURY.value)) {
            connectionConfig.mercuryRoomId
        } else {
            ""
        }
    }

    fun getMessageListener(): MessageListener? {
        return messageListener
    }

    fun isActive(): Boolean {
        return assembled && !suspended
    }

    fun sendToDispatcher(message: Any) {
        messageDispatcher?.dispatch(message)
    }

    fun parseBatchResponse(response: ConnectionMessage, value: Int?) {
        // Malformed data makes this throw, and the caller in handleResponse catches it.
        val parseObject = JSON.parseObject(response.data)
        // A batch is dispatched once as a whole, even if some items were duplicates. A single
        // message is dispatched only when handleMessage does not flag it as a duplicate.
        if (TextUtils.equals(parseObject.getString("type"), value?.toString())) {
            val dataObj = parseObject.getJSONObject("data")
            dataObj?.also { data ->
                val array = data.getJSONArray("batchMsg")
                array?.also {
                    for (i in 0 until it.size) {
                        handleMessage(it.getJSONObject(i))
                    }
                }
            }
            dispatchMessage(ComponentMessage.CONNECT_REV_MESSAGE, response)
        } else {
            val handled = handleMessage(parseObject)
            if (!handled) {
                dispatchMessage(ComponentMessage.CONNECT_REV_MESSAGE, response)
            }
        }
    }

    fun postRunnable(runnable: Runnable) {
        roomDriver.post(runnable)
    }

    abstract fun getSessionType(): SessionTypeEnum

    abstract fun subscribeChannels(channels: List<String>)

    abstract fun connect(imType: String)

    abstract fun sendMessage(message: String, callback: ViewCallback?)

    abstract fun sendMessageWithAck(message: String, ack: Boolean, callback: ViewCallback?)

    fun sendAck(messageId: String?) {
        // Empty or null ids are skipped, so messages without an id are never acked.
        if (TextUtils.isEmpty(messageId)) {
            return
        }
        val connectionConfig = roomDriver.acquire(ConnectionConfig::class.java)
        // Without a ConnectionConfig the ack still goes out, but with an empty roomId.
        val mercuryRoomId = connectionConfig?.mercuryRoomId ?: ""
        //ack响应格式：{"roomId":"11111","messageType":106,"attach":"{\"ackMessageId\":\"dfsddfsdfasfasfaf\"}"}
        val ackObject = JSONObject()
        ackObject["ackMessageId"] = messageId
        val obj = JSONObject()
        obj["messageType"] = 106
        // The attach field holds the ack object as a nested JSON string, not as an object.
        obj["attach"] = ackObject.toJSONString()
        obj["roomId"] = mercuryRoomId
        val message = obj.toJSONString()
        // The ack flag is passed as true to the subclass's send.
        sendMessageWithAck(message, true, null)
    }

    override fun <T> observe(t: Class<T>?): ComponentObservable<T> {
        return roomDriver.observe(t)
    }

    override fun provide(con: Any) {
        roomDriver.provide(con)
    }

    fun sendRawMessage(message: String, callback: ViewCallback?) {
        val sendCallback = SendCallback(callback)
        val observer = SonaApi.sendMessage(message)
            .doFinally { compositeDisposable.delete(sendCallback) }
            .subscribeWith(sendCallback)
        compositeDisposable.add(observer)
        // A request that finished during subscribe is already disposed, so it is removed at once
        // instead of being kept in the composite.
        if (observer.isDisposed) {
            compositeDisposable.delete(observer)
        }
    }

    override fun <T> remove(t: Class<T>?) {
        roomDriver.remove(t)
    }

    fun setHandlerThread(handlerThread: HandlerThread?) {
        this.handlerThread = handlerThread
    }

    fun setMessageListener(messageListener: MessageListener?) {
        this.messageListener = messageListener
    }

    fun setSuspended(suspend: Boolean) {
        suspended = suspend
    }

    override fun unAssembling() {
        assembled = false
        messageDispatcher?.release()
        // Clearing disposes every pending send, so their ViewCallbacks get no result after
        // unassembling.
        compositeDisposable.clear()
    }

    /**
     * Maps the repository result onto ViewCallback. A false or null result is reported as error
     * 50012.
     */
    class SendCallback(private val callback: ViewCallback?) : CallbackObserver<Boolean>() {
        override fun onSuccess(t: Boolean?) {
            if (true == t) {
                callback?.onSuccess()
            } else {
                //发送失败
                callback?.onError(50012, "发送失败")
            }
            dispose()
        }

        override fun onFailure(t: Throwable?) {
            // Server code "9011" keeps code 9011 and passes the serialized ext when present,
            // otherwise the exception message.
            if (t is ApiException && "9011" == t.code) {
                if (t.ext != null) {
                    callback?.onError(9011, JSON.toJSONString(t.ext))
                } else {
                    callback?.onError(9011, t.message)
                }
            } else {
                // Other ApiException codes go through ErrorCodeUtil with 50012 as the fallback;
                // any other throwable uses 50012.
                val code = if (t is ApiException) {
                    ErrorCodeUtil.parseCode(t.code, 50012)
                } else {
                    50012
                }
                callback?.onError(code, if (t == null) "服务器错误" else t.message)
            }
            dispose()
        }
    }
}
