/*
 * Connects the room's connect plugin to message handling. setup installs a listener that forwards
 * connection errors and disconnects to the manager's listener and hands each received message to
 * the registered IMMessageHandler. Outgoing attachments are serialized to JSON and sent through
 * the plugin, while local ones skip the plugin and go straight to the handler. Consumers are
 * attached through the handler, so registerHandler must run before setMessageConsumer, and setDown
 * exits the handler before detaching the listener.
 */
package com.zalvozo.basicroom.sona

import app.sona.listener.MessageListener
import app.sona.plugin.ConnectPlugin
import app.sona.plugin.PluginCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.message.IMMessageHandler
import com.zalvozo.basicroom.util.ReportUtil
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.sona.plugin.entity.MessageEntity
import com.velvatra.sona.plugin.internal.ConnectMessage
import com.alibaba.fastjson.JSON

class IMChannel(private val sonaManager: SonaManager) {

    /**
     * Null until registerHandler is called; while null, received messages, local messages and
     * consumer changes are silently dropped.
     */
    private var messageHandler: IMMessageHandler? = null

    fun setup() {
        AppMethodBeat.i(97967)
        sonaManager.sonaRoom?.getPlugin(ConnectPlugin::class.java)?.apply {
            eventHandler = object : MessageListener {
                override fun onConnectError(code: Int) {
                    AppMethodBeat.i(97964)
                    sonaManager.mListener?.onConnectError(code)
                    AppMethodBeat.o(97964)
                }

                override fun onDisconnect() {
                    AppMethodBeat.i(97966)
                    sonaManager.mListener?.onConnectDisconnect()
                    AppMethodBeat.o(97966)
                }

                override fun onReceiveMessage(messages: MessageEntity?) {
                    AppMethodBeat.i(97965)
                    // A null message entity is dropped without reaching the handler.
                    messages?.run {
                        messageHandler?.handleMessage(this)
                    }
                    AppMethodBeat.o(97965)
                }

                // Reconnects are not reported to any listener.
                override fun onReconnect() {
                }

            }
        }
        AppMethodBeat.o(97967)
    }

    fun registerHandler(imMessageHandler: IMMessageHandler?) {
        this.messageHandler = imMessageHandler
    }

    /**
     * 发送IM消息
     *
     * @param attachment 消息内容
     * @param callback   回调
     */
    fun sendMessage(attachment: MsgAttachment, callback: SendMessageCallback? = null) {
        AppMethodBeat.i(97969)
        // The attachment becomes a JSON string, is logged, then is parsed back into a JSON object
        // from which the ConnectMessage factory builds the outgoing message.
        val msgEnty = attachment.toJson(false)
        ReportUtil.loganRecord("send MsgAttachment Remote : $msgEnty")
        val message = ConnectMessage.MessageFactory.fromJson(JSON.parseObject(msgEnty))
        // With no room or no connect plugin nothing is sent and callback is never invoked, neither
        // success nor failure.
        sonaManager.sonaRoom?.getPlugin(ConnectPlugin::class.java)?.sendConnectMessage(
            message,
            object : PluginCallback {
                override fun onFailure(code: Int, message: String?) {
                    AppMethodBeat.i(97963)
                    callback?.onFailure(code, message)
                    AppMethodBeat.o(97963)
                }

                override fun onSuccess() {
                    AppMethodBeat.i(97962)
                    callback?.onSuccess()
                    AppMethodBeat.o(97962)
                }

            }
        )
        AppMethodBeat.o(97969)
    }

    /**
     * 本地消息
     *
     * @param attachment 本地消息
     */
    fun sendLocalMessage(attachment: MsgAttachment) {
        AppMethodBeat.i(97971)
        ReportUtil.loganRecord("Nim MsgAttachment Local : ${attachment.toJson(false)}")
        // Never touches the connect plugin, so no send callback exists for local messages.
        messageHandler?.parseCustomMessage(attachment)
        AppMethodBeat.o(97971)
    }

    fun setDown() {
        AppMethodBeat.i(97968)
        // The handler exits before the listener is removed; the messageHandler reference itself is
        // kept.
        messageHandler?.exit()
        sonaManager.sonaRoom?.getPlugin(ConnectPlugin::class.java)?.apply {
            eventHandler = null
        }
        AppMethodBeat.o(97968)
    }

    fun setMessageConsumer(messageConsumer: MessageConsumer<MsgAttachment>) {
        AppMethodBeat.i(97972)
        messageHandler?.setMessageConsumer(messageConsumer)
        AppMethodBeat.o(97972)
    }

    fun removeMessageConsumer(messageConsumer: MessageConsumer<MsgAttachment>) {
        AppMethodBeat.i(97973)
        messageHandler?.removeMessageConsumer(messageConsumer)
        AppMethodBeat.o(97973)
    }


    /**
     * Single-method receiver that setMessageConsumer and removeMessageConsumer pass to the
     * handler, typed with MsgAttachment there.
     */
    interface MessageConsumer<T> {
        fun accept(msg: T)
    }

    /**
     * Receives the outcome of sendMessage, relayed from the connect plugin's own callback.
     */
    interface SendMessageCallback {
        fun onSuccess()
        fun onFailure(code: Int, message: String?)
    }
}
