/*
 * Connects the Mercury tunnel to the messaging layer. It maps tunnel status to connection states,
 * sends incoming commands by code to handlers that decode their UTF-8 JSON bodies for
 * MessageCenter and MessageSender, and builds and sends outgoing messages. Text-like messages go
 * straight to MessageSender. Image, audio and video attachments are uploaded through AttachManager
 * first, and the upload callbacks store the returned URL and then send. Request/response exchanges
 * share pendingCallbacks: sendAccessMessage registers a timeout job and a callback, and whichever
 * of the response handler or the timeout removes the entry first invokes that callback.
 */
package com.velvatra.hermes.channel.mercury

import android.net.Uri
import androidx.annotation.WorkerThread
import logging.Logger2
import protocol.AccessMessage
import channel.state.ChannelSocket
import channel.state.ChannelType
import channel.state.Closed
import channel.state.ConnectionState
import channel.state.Connected
import channel.state.ErrorState
import channel.state.Idle
import channel.state.Ready
import channel.state.StateSource
import com.google.gson.reflect.TypeToken
import com.velvatra.environment.EnvironmentService
import com.velvatra.fileupload.repository.model.UploadResult
import com.velvatra.hermes.channel.attachment.AudioAttachment
import com.velvatra.hermes.channel.attachment.FileAttachment
import com.velvatra.hermes.channel.attachment.ImageAttachment
import com.velvatra.hermes.channel.attachment.VideoAttachment
import com.velvatra.hermes.channel.fileupload.AttachManager
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.repository.model.ClientReceiveAck
import com.velvatra.hermes.channel.repository.model.OfflineSessionSync
import com.velvatra.hermes.channel.repository.model.OfflineSessionSyncRequest
import com.velvatra.hermes.channel.repository.model.Response
import com.velvatra.hermes.channel.repository.model.ServerReceipt
import com.velvatra.hermes.channel.repository.model.ServerReceiveAck
import com.velvatra.hermes.comm.consts.HermesException
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.comm.utils.PerfMonitor
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgTypeEnum
import com.velvatra.imservice.model.CustomNotification
import com.velvatra.mercury.library.core.Mercury
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import com.velvatra.platform.mercury.common.global.CommandEnum
import app.hermes.log.HermesLogger
import app.meta.JsonUtils
import media.UriPathResolver
import imsend.MessageMapper
import imsend.MessageSender
import im.session.Callback2
import im.session.ChannelSession
import im.session.ResultCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercury.MercuryMessage
import app.network.NetworkMonitor
import socket.SocketConfig
import app.timesync.TimeSync
import app.upload.UploadCallback
import java.io.File
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * Extends StateSource, so assigning state in onTunnelStatusChanged publishes the channel's
 * connection state.
 */
object MercuryChannel : StateSource() {
    // Pending access requests keyed by request hash: timeout job and response callback
    private val pendingCallbacks = ConcurrentHashMap<Int, Pair<Job, (Boolean, String?) -> Unit>>()
    /**
     * Built once, so sendNimConfigMessage and handleYunxinConfigResponse take hashCode() from the
     * same instance and get the same pendingCallbacks key. The body is empty; only the command
     * identifies the request.
     */
    private val nimConfigMessage: AccessMessage by lazy {
        AccessMessage().apply {
            head = 245
            version = 4
            command = CommandEnum.CLIENT_YUNXIN_CONFIG.command
            extendHeaders = arrayListOf()
            body = byteArrayOf()
        }
    }

    /**
     * When the tunnel is retrying, the result depends on connectivity: with a network it becomes
     * ErrorState(0), without one Closed. Any unlisted status yields null, which leaves the current
     * state unchanged.
     */
    fun onTunnelStatusChanged(tunnelStatus: TunnelStatus) {
        val state: ConnectionState? = when (tunnelStatus) {
            TunnelStatus.IDLE -> Idle
            TunnelStatus.READY -> Ready
            TunnelStatus.CONNECTED -> Connected
            TunnelStatus.RETRYING -> if (NetworkMonitor.isNetworkConnected()) ErrorState(0) else Closed
            else -> null
        }
        if (state != null) {
            this.state = state
        }
    }

    /**
     * Commands other than the four listed are ignored without logging.
     */
    fun dispatchMessage(mercuryMessage: MercuryMessage) {
        when (mercuryMessage.command) {
            CommandEnum.SERVER_IM_P2P.command -> handleP2pMessage(mercuryMessage)
            CommandEnum.SERVER_IM_RECEIVE_ACK.command -> handleReceiveAck(mercuryMessage)
            CommandEnum.SERVER_IM_RECEIPT.command -> handleReceipt(mercuryMessage)
            CommandEnum.SERVER_YUNXIN_CONFIG.command -> handleYunxinConfigResponse(mercuryMessage)
        }
    }

    /**
     * The bare return exits this whole function, so a message without a sessionId logs only the
     * sessionId error. The elvis log fires only when decodeMessage returns null.
     */
    private fun handleP2pMessage(mercuryMessage: MercuryMessage) {
        MessageMapper.decodeMessage(mercuryMessage)?.run {
            if (sessionId.isNullOrEmpty()) {
                HermesLogger.instance.error("MercuryChannel", "Mercury receive Message sessionId=null msgId=${clientMsgId}")
                return
            }
            MessageCenter.dispatchMessage(ChannelSession(this.sessionId, ChannelSocket, this, this.sessionType))
        } ?: HermesLogger.instance.error("MercuryChannel", "Mercury Message Format Exception")
    }

    /**
     * A null body is ignored. Otherwise the sender task is completed first, with a null code
     * passed as "". Send status is then dispatched using the ack's sessionId, or the one
     * MessageSender recorded for clientMsgId. If neither exists, the "ClientMsgId Empty" log is
     * written even when clientMsgId itself was present.
     */
    private fun handleReceiveAck(mercuryMessage: MercuryMessage) {
        mercuryMessage.body?.let {
            val ackData = String(it, Charsets.UTF_8)
            HermesLogger.instance.info("MercuryChannel", "ackData=$ackData")
            var handled = false
            val serverReceiveAck = JsonUtils.fromJson(ackData, object : TypeToken<ServerReceiveAck>() {})
            if (serverReceiveAck != null) {
                val clientMsgId = serverReceiveAck.clientMsgId
                if (clientMsgId != null) {
                    MessageSender.completeTask(clientMsgId, serverReceiveAck.isSendSuccess, serverReceiveAck.code
                            ?: "", serverReceiveAck.msg)
                    if (!serverReceiveAck.sessionId.isNullOrEmpty()) {
                        MessageCenter.dispatchSendStatus(ChannelSocket, serverReceiveAck.sessionId, clientMsgId,
                                serverReceiveAck.isSendSuccess, serverReceiveAck.sendTime)
                        handled = true
                    } else {
                        val sessionId = MessageSender.getSessionId(serverReceiveAck.clientMsgId)
                        if (sessionId != null) {
                            MessageCenter.dispatchSendStatus(ChannelSocket, sessionId, clientMsgId,
                                    serverReceiveAck.isSendSuccess, serverReceiveAck.sendTime)
                            handled = true
                        }
                    }
                }
                if (!handled) {
                    HermesLogger.instance.error("MercuryChannel", "onSendMessageCallback ClientMsgId Empty:$ackData")
                }
            } else {
                HermesLogger.instance.error("MercuryChannel", "onSendMessageCallback Json format Error:$ackData")
            }
        }
    }

    /**
     * Receipts that fail to parse or lack a sessionId are dropped without a log.
     */
    private fun handleReceipt(mercuryMessage: MercuryMessage) {
        mercuryMessage.body?.let {
            val ackData = String(it, Charsets.UTF_8)
            HermesLogger.instance.info("MercuryChannel", "ackData=$ackData")
            val serverReceipt = JsonUtils.fromJson(ackData, object : TypeToken<ServerReceipt>() {})
            if (serverReceipt?.sessionId?.isNotEmpty() == true) {
                MessageCenter.dispatchReadReceipt(ChannelSocket, serverReceipt.sessionId, serverReceipt.op, serverReceipt.readTime)
            }
        }
    }

    /**
     * If the timeout already fired, or no request is pending, remove returns null and the response
     * is discarded. Cancelling the job stops the pending 15-second timeout, so the callback is
     * invoked once, with true.
     */
    private fun handleYunxinConfigResponse(mercuryMessage: MercuryMessage) {
        val requestHashCode = nimConfigMessage.hashCode()
        pendingCallbacks.remove(requestHashCode)?.let { pair ->
            pair.first.cancel()
            pair.second.invoke(true, mercuryMessage.body?.let { String(it, Charsets.UTF_8) })
        }
    }

    /**
     * Image, audio and video messages are sent only after their file upload succeeds. Any type not
     * listed here throws instead of reporting through callback.
     */
    fun sendMessage(message: IMessage, hmSI: String?, callback: ResultCallback<Boolean>?) {
        when (message.msgType) {
            MsgTypeEnum.text, MsgTypeEnum.tip, MsgTypeEnum.custom -> MessageSender.sendMessage(message, hmSI, callback)
            MsgTypeEnum.image, MsgTypeEnum.audio, MsgTypeEnum.video -> uploadFileAttachment(message, hmSI, callback)
            else -> throw Exception("暂不支持")
        }
    }

    /**
     * onResult is reached only when sendResult is true, the body is non-empty, it parses, success
     * is true, code is "8000" and result is non-null. Each other outcome calls onError with its
     * own message. If serialization fails, Mercury is never called.
     */
    @WorkerThread
    fun syncOfflineSession(request: OfflineSessionSyncRequest, accessToken: String, callback: Callback2<OfflineSessionSyncRequest, OfflineSessionSync>) {
        JsonUtils.toJson(request)?.let {
            PerfMonitor.reportStep(request.syncTimestamp, PerfMonitor.channelStartSync)
            Mercury.syncSessionInfo(it.toByteArray(Charsets.UTF_8), accessToken) { sendResult, responseBody ->
                PerfMonitor.reportStep(request.syncTimestamp, PerfMonitor.channelRecSync)
                if (sendResult && responseBody != null && responseBody.isNotEmpty()) {
                    val responseJson = String(responseBody, Charsets.UTF_8)
                    val response: Response<OfflineSessionSync>? = JsonUtils.fromJson(responseJson, object : TypeToken<Response<OfflineSessionSync>>() {})
                    if (response != null) {
                        if (response.success && response.code == "8000" && response.result != null) {
                            callback.onResult(request, response.result)
                        } else {
                            callback.onError(request, HermesException(response.success, response.code, "syncOfflineSession request=$it response=$responseJson"))
                        }
                    } else {
                        callback.onError(request, Throwable("Empty Response"))
                    }
                } else {
                    callback.onError(request, Throwable("Response Error"))
                }
            }
        } ?: run {
            callback.onError(request, Throwable("Gson Error"))
        }
    }

    /**
     * Every payload is sent under the CLIENT_IM_RECEIPT command. Nothing is sent, and nothing is
     * reported, if serialization fails or no tunnel exists.
     */
    fun sendSerializableMessage(message: Serializable) {
        JsonUtils.toJson(message)?.let {
            Mercury.tunnel?.send(buildReceiptMessage(it.toByteArray(Charsets.UTF_8)))
        }
    }

    /**
     * Uses the same head and version as nimConfigMessage; only the command and body differ.
     */
    private fun buildReceiptMessage(body: ByteArray): AccessMessage {
        return AccessMessage().apply {
            head = 245
            version = 4
            command = CommandEnum.CLIENT_IM_RECEIPT.command
            extendHeaders = arrayListOf()
            // The qualified receiver is needed because the parameter named body shadows the
            // property inside apply.
            this@apply.body = body
        }
    }

    /**
     * A second request with the same key before a response overwrites the earlier entry. That
     * entry's callback is then never invoked, because its timeout sees a different Job.
     */
    private fun sendAccessMessage(message: AccessMessage, requestHashCode: Int, callback: (sendResult: Boolean, responseData: String?) -> Unit) {
        // Fails the request if no response has arrived within 15 seconds
        val timeoutCheckTask = CoroutinePool.scope.launch {
            delay(15L * 1000)
            // The Job identity check and the conditional remove make the timeout do nothing once a
            // response, or a newer registration under the same key, has taken the entry.
            val entry = pendingCallbacks[requestHashCode]
            if (entry != null && entry.first === coroutineContext[Job] && pendingCallbacks.remove(requestHashCode, entry)) {
                entry.second.invoke(false, null)
            }
        }
        // Registered before sending, so a response arriving immediately still finds its callback.
        pendingCallbacks[requestHashCode] = Pair(timeoutCheckTask, callback)
        Mercury.sendMessage(message)
    }

    fun handleCustomNotification(notification: CustomNotification) {
        MessageSender.sendNotification(notification)
    }

    /**
     * The length is measured before the existence check. java.io.File.length() returns 0 for a
     * missing file, and that case fails below anyway.
     */
    private fun uploadFileAttachment(message: IMessage, hmSI: String?, callback: ResultCallback<Boolean>?) {
        val attachment = message.attachment as? FileAttachment
                ?: throw IllegalArgumentException("unsupported attachment!")
        val path = attachment.hmpath
        val attachType = getAttachmentType(attachment)
        if (path.isNullOrEmpty()) {
            callback?.onFailure(Throwable("Upload Error：file path is null"))
            return
        }
        val fileLength = File(path).length()
        val uploadCallback = FileUploadCallback(attachment, message, hmSI, callback, attachType, fileLength)
        if (!File(path).exists()) {
            callback?.onFailure(Throwable("Upload Error：文件不存在"))
        } else {
            // uploadCallback handles success, progress and the one retry path through
            // uploadFileByUri.
            AttachManager.uploadFromFile(File(path), attachType, uploadCallback)
        }
    }

    /**
     * The attachment JSON, now carrying the uploaded URL, is handed to MessageCenter before
     * sending, so the stored message matches what is sent.
     */
    private fun saveMessageAndSend(message: IMessage, hmSI: String?, callback: ResultCallback<Boolean>?) {
        MessageCenter.dispatchMessageExtra(message.sessionId, message.dbMsgId, message.attachment.toJson(false))
        MessageSender.sendMessage(message, hmSI, callback)
    }

    /**
     * Reached only as the retry from FileUploadCallback. The resolved path is used just to read
     * the file length for progress, while the upload itself goes through the uri.
     */
    private fun uploadFileByUri(message: IMessage, hmSI: String?, callback: ResultCallback<Boolean>?) {
        val attachment = message.attachment as? FileAttachment
                ?: throw IllegalArgumentException("unsupported attachment!")
        val fileUri = attachment.fileUri
        if (fileUri == null) {
            callback?.onFailure(Throwable("Upload Error：文件不存在"))
            return
        }
        val path = UriPathResolver.getPath(EnvironmentService.getInstance().context, fileUri)
        if (path.isNullOrEmpty()) {
            callback?.onFailure(Throwable("Upload Error：文件不存在"))
            return
        }
        val attachType = getAttachmentType(attachment)
        val fileLength = File(path).length()
        val uploadCallback = PathUploadCallback(attachment, message, hmSI, callback, fileLength)
        AttachManager.uploadFromUri(fileUri, attachType, uploadCallback)
    }

    /**
     * These codes go to AttachManager and are compared in isRetryableUploadError. For example, an
     * AudioAttachment yields 3, and any other FileAttachment subtype throws.
     */
    private fun getAttachmentType(attachment: FileAttachment): Int {
        return when (attachment) {
            is ImageAttachment -> 1
            is VideoAttachment -> 2
            is AudioAttachment -> 3
            else -> throw IllegalArgumentException("unsupported attachment!")
        }
    }

    // A failed path upload of type 1 with error "103" is retried through the file uri
    private fun isRetryableUploadError(fileUri: Uri?, attachType: Int, errMsg: String?): Boolean {
        // For example, an image with a uri and the message "error 103" returns true, while a null
        // or empty message returns false.
        return fileUri != null && attachType == 1 && !errMsg.isNullOrEmpty() && errMsg.contains("103")
    }

    /**
     * Every call shares one pendingCallbacks key, so overlapping calls replace each other's
     * registration.
     */
    fun sendNimConfigMessage(lambda: (sendResult: Boolean, responseData: String?) -> Unit) {
        sendAccessMessage(nimConfigMessage, nimConfigMessage.hashCode(), lambda)
    }

    /**
     * A null clientMsgId sends nothing. The ack carries channelType.code and the synced clock
     * time, and it is framed by SocketConfig.buildRawMessage instead of as an AccessMessage.
     */
    fun sendClientReceiveAck(clientMsgId: String?, channelType: ChannelType) {
        if (clientMsgId != null) {
            val accessBody = JsonUtils.toJson(ClientReceiveAck(clientMsgId, channelType.code, TimeSync.now()))
            if (accessBody != null)
                Mercury.tunnel?.send(SocketConfig.buildRawMessage(accessBody.toByteArray(Charsets.UTF_8)))
        }
    }

    /**
     * Callback for uploads from a local path. On success it clears hmFileUri but keeps hmpath.
     * Image errors matching isRetryableUploadError are retried once through the uri, and other
     * errors fail the send.
     */
    class FileUploadCallback(
            private val attachment: FileAttachment,
            private val message: IMessage,
            private val hmSI: String?,
            private val callback: ResultCallback<Boolean>?,
            private val attachType: Int,
            private val fileLength: Long
    ) : UploadCallback {
        /**
         * A null result counts as a failure: the caller is told and the message is marked unsent.
         */
        override fun onSuccess(result: UploadResult?) = if (result != null) {
            attachment.hmurl = result.url
            attachment.hmFileUri = null
            message.attachment = attachment
            MercuryChannel.saveMessageAndSend(message, hmSI, callback)
        } else {
            callback?.onFailure(Throwable("Upload Error"))
            updateMessageStatus(false)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            Logger2.log("Upload Error: $e")
            // The retry reuses the same caller callback, so the caller hears only the retry's
            // outcome.
            if (MercuryChannel.isRetryableUploadError(attachment.fileUri, attachType, e.message)) {
                MercuryChannel.uploadFileByUri(message, hmSI, callback)
            } else {
                callback?.onFailure(e)
                updateMessageStatus(false)
            }
        }

        override fun progress(key: String?, percent: Double) {
            // Progress is reported per message uuid, together with the file length measured before
            // the upload started.
            MessageCenter.dispatchAttachProgress(ChannelSocket, message.uuid, percent, fileLength)
        }

        /**
         * The message uuid serves as the message id, with the message's own time.
         */
        private fun updateMessageStatus(status: Boolean) {
            MessageCenter.dispatchSendStatus(ChannelSocket, message.sessionId, message.uuid, status, message.time)
        }
    }

    /**
     * Callback for the uri upload. On success it clears both hmpath and hmFileUri. It never
     * retries, so any error fails the send.
     */
    class PathUploadCallback(
            private val attachment: FileAttachment,
            private val message: IMessage,
            private val hmSI: String?,
            private val callback: ResultCallback<Boolean>?,
            private val fileLength: Long
    ) : UploadCallback {
        override fun onSuccess(result: UploadResult?) = if (result != null) {
            attachment.hmurl = result.url
            attachment.hmpath = null
            attachment.hmFileUri = null
            message.attachment = attachment
            MercuryChannel.saveMessageAndSend(message, hmSI, callback)
        } else {
            callback?.onFailure(Throwable("Upload Error"))
            updateMessageStatus(false)
        }

        /**
         * A failed uri upload is final: the caller is told and the message is marked unsent.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            Logger2.log("Upload Error: $e")
            callback?.onFailure(e)
            updateMessageStatus(false)
        }

        override fun progress(key: String?, percent: Double) {
            MessageCenter.dispatchAttachProgress(ChannelSocket, message.uuid, percent, fileLength)
        }

        private fun updateMessageStatus(status: Boolean) {
            MessageCenter.dispatchSendStatus(ChannelSocket, message.sessionId, message.uuid, status, message.time)
        }
    }
}
