/*
 * Connects the Mercury and Nim channels to the app. Incoming events are passed to one
 * EventReporter set through setListener, and most of them are logged as well. Attachment progress
 * goes instead to every registered MetricSink. Outgoing work is routed by channel: sendMessage
 * uses the ChannelType, custom notifications use a numeric code, and raw payloads and
 * session-close acks go only to MercuryChannel. With no listener set, the events are dropped.
 */
package com.velvatra.hermes.channel.message

import channel.state.ChannelNim
import channel.state.ChannelSocket
import channel.state.ChannelType
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.channel.mercury.MercuryChannel
import com.velvatra.hermes.channel.nim.NimChannel
import com.velvatra.hermes.comm.utils.PerfMonitor
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.model.CustomNotification
import app.stats.EventReporter
import app.stats.MetricSink
import app.hermes.log.HermesLogger
import im.session.ChannelSession
import im.session.ResultCallback
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

object MessageCenter {
    /**
     * Single reporter: setListener replaces it, and null turns forwarding off.
     */
    private var listener: EventReporter? = null
    /**
     * Created on first use. Copy-on-write lets dispatch iterate while other threads add or remove
     * sinks. Null entries are accepted and skipped.
     */
    val progressListeners: CopyOnWriteArrayList<MetricSink?> by lazy { CopyOnWriteArrayList<MetricSink?>() }

    fun setListener(eventReporter: EventReporter?) {
        this.listener = eventReporter
    }

    /**
     * Progress dispatches are serialized on this object's monitor. Adding and removing sinks does
     * not take that lock and relies on the list's own thread safety.
     */
    @Synchronized
    fun dispatchAttachProgress(channelType: ChannelType, uuid: String, percent: Double, time: Long) {
        AppMethodBeat.i(88337)
        HermesLogger.info("MessageCenter", "dispatchAttachProgress channelType=$channelType msgid=${uuid},percent=${percent}")
        progressListeners.forEach {
            // channelType is only logged. Each sink receives just the uuid, percent and time.
            it?.recordMetric(uuid, percent, time)
        }
        AppMethodBeat.o(88337)
    }

    fun dispatchReadReceipt(channelType: ChannelType, sessionId: String, op: Int, readTime: Long) {
        AppMethodBeat.i(83733)
        HermesLogger.info("MessageCenter", "收到已读回执 channelType=$channelType sessionId=$sessionId op=$op readTime=${readTime}")
        listener?.reportCount(channelType, sessionId, op, readTime)
        AppMethodBeat.o(83733)

    }

    fun dispatchMessage(wrapper: ChannelSession) {
        AppMethodBeat.i(83731)
        val msgId = wrapper.messageInstant.clientMsgId
        val channelType = wrapper.channelType
        // Receive timing starts, keyed by client message id, before the listener sees the message.
        PerfMonitor.reportStart(msgId, PerfMonitor.receiveMessage)
        listener?.reportEvent(wrapper)
        val hermesLogger = HermesLogger
        hermesLogger.info("MessageCenter", "msg content channelType=$channelType msgId=$msgId")
        val sessionId = wrapper.messageInstant.fromAccId
        // A null or empty sender id does not stop dispatch. The listener already has the message,
        // so this only records a diagnostic event.
        if (sessionId.isNullOrEmpty()) {
            hermesLogger.reportEvent("MessageCenter", "msg_sessionId_error", "收到的消息sessionId为空"
                    , "msgId=$msgId channelType=$channelType")
        }
        AppMethodBeat.o(83731)
    }

    fun dispatchSendStatus(channelType: ChannelType, sessionId: String, msgId: String, status: Boolean, updateTime: Long?) {
        AppMethodBeat.i(83732)
        listener?.reportFlagged(channelType, sessionId, msgId, status, updateTime)
        HermesLogger.info("MessageCenter", "发送消息状态变更 channelType=$channelType sessionId=$sessionId msgId=$msgId status=${status} updateTime=${updateTime}")
        AppMethodBeat.o(83732)
    }

    fun addProgressListener(listener: MetricSink?) {
        AppMethodBeat.i(88338)
        // Duplicates are kept. A sink added twice gets each update twice, and one remove drops
        // only one copy.
        progressListeners.add(listener)
        AppMethodBeat.o(88338)
    }

    fun dispatchCustomNotification(customNotification: CustomNotification) {
        AppMethodBeat.i(88341)
        // Code 1 goes only to Mercury and 2 goes only to Nim. Any other value, 0 included, goes to
        // both channels, Mercury first.
        when (customNotification.getChannelType()) {
            1 -> {
                MercuryChannel.handleCustomNotification(customNotification)
            }
            2 -> {
                NimChannel.sendCustomNotification2(customNotification)
            }
            else -> {
                MercuryChannel.handleCustomNotification(customNotification)
                NimChannel.sendCustomNotification2(customNotification)
            }
        }
        AppMethodBeat.o(88341)
    }

    fun dispatchSessionClosed(sessionId: String?, channelType: ChannelType) {
        AppMethodBeat.i(88343)
        // The ack always goes through MercuryChannel. channelType is passed along and does not
        // choose the channel.
        MercuryChannel.sendClientReceiveAck(sessionId, channelType)
        AppMethodBeat.o(88343)
    }

    fun dispatchMessageExtra(sessionId: String, msgId: String, extra: String?) {
        AppMethodBeat.i(88344)
        listener?.reportText(sessionId, msgId, extra)
        AppMethodBeat.o(88344)
    }

    fun removeProgressListener(listener: MetricSink?) {
        AppMethodBeat.i(88339)
        progressListeners.remove(listener)
        AppMethodBeat.o(88339)
    }

    fun sendMessage(channelType: ChannelType, message: IMessage, extra: String?, callback: ResultCallback<Boolean>?) {
        AppMethodBeat.i(83734)
        // The when has no else branch. Any other ChannelType sends nothing, and callback is not
        // called here.
        when (channelType) {
            ChannelSocket -> {
                MercuryChannel.sendMessage(message, extra, callback)
            }
            ChannelNim -> {
                NimChannel.sendMessage2(message, extra, callback)
            }
        }
        AppMethodBeat.o(83734)
    }

    fun sendRaw(message: Serializable) {
        AppMethodBeat.i(83736)
        // Raw payloads have no channel choice and no callback.
        MercuryChannel.sendSerializableMessage(message)
        AppMethodBeat.o(83736)
    }

}
