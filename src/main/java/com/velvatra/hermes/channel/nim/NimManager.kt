/*
 * Bridges the NetEase IM SDK to the app's channel layer. A singleton holds lazily created SDK
 * observers that turn incoming messages, custom notifications, send-status changes, read receipts
 * and attachment progress into calls on NimChannel and MessageCenter, tagged with ChannelNim.
 * registerObservers subscribes the six observers and a custom attachment parser.
 * unregisterObservers unsubscribes those six observers and clears the login throttle map; because
 * each observer is a lazy singleton, the same instance is passed on both calls. login2 starts an
 * SDK login unless one is already active or recent for that account, and forwards the outcome to
 * the request's callback.
 */
package com.velvatra.hermes.channel.nim

import android.os.SystemClock
import android.text.TextUtils
import app.im.session3.AttachmentConverter
import channel.state.ChannelNim
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.velvatra.hermes.channel.message.MessageCenter
import app.hermes.log.HermesLogger
import account2.LoginRequest
import im.session.ChannelSession
import java.util.concurrent.ConcurrentHashMap

object NimManager {

    /**
     * Only P2P and Team messages are handled; messages of any other session type are skipped. Each
     * handled message is mapped by NimDataMapping and wrapped in a ChannelSession carrying the
     * numeric session type value. A message whose mapped sessionId is null or empty is logged as
     * an error instead of being dispatched.
     */
    val incomingMessageObserver: Observer<List<IMMessage>> by lazy {
        object : Observer<List<IMMessage>> {
            override fun onEvent(messages: List<IMMessage>?) {
                if (messages.isNullOrEmpty()) {
                    return
                }

                // The element type is nullable, so null entries in the list are tolerated and
                // skipped by the check below.
                for (msg: IMMessage? in messages) {
                    if (msg != null && (msg.sessionType == SessionTypeEnum.P2P ||
                        msg.sessionType == SessionTypeEnum.Team)) {
                        val sessionType = msg.sessionType.value
                        val messageInstant = NimDataMapping.toMessageInstant(msg)
                        HermesLogger.info("NimManager", "云信 msg coming msgId=${messageInstant.clientMsgId} it.sessionType=$sessionType content=${messageInstant.content}")
                        if (!messageInstant.sessionId.isNullOrEmpty()) {
                            NimChannel.dispatchMessage(ChannelSession(messageInstant.sessionId,
                                ChannelNim, messageInstant, sessionType))
                        } else {
                            HermesLogger.error(
                                "MercuryChannel",
                                "nim receive Message sessionId=null msgId=${messageInstant.clientMsgId}"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the raw content string reaches NimChannel.sendNotification; a notification with null or
     * empty content is dropped without logging.
     */
    val customNotification: Observer<CustomNotification> by lazy {
        object : Observer<CustomNotification> {
            override fun onEvent(notification: CustomNotification) {

                val content = notification.content
                if (content.isNullOrEmpty()) {
                    return
                }
                HermesLogger.info("NimManager", "云信 onCustomNotifyEvent: content=${content}")
                NimChannel.sendNotification(content)
            }
        }
    }

    // Wraps the raw attachment string so it is passed through unchanged
    val parser: MsgAttachmentParser by lazy {
        object : MsgAttachmentParser {
            override fun parse(attach: String?): MsgAttachment? {
                // Null or empty input yields no attachment at all. Otherwise toJson returns the
                // original string for both values of the send flag.
                if (attach.isNullOrEmpty()) {
                    return null
                }

                val attachment = object : MsgAttachment {
                    override fun toJson(send: Boolean): String {
                        return attach
                    }
                }

                return attachment
            }
        }
    }

    /**
     * Handles status changes for P2P and Team messages with a non-empty uuid. For image, audio and
     * video messages, a non-null attachment is converted by AttachmentConverter and, if that
     * conversion is non-null, sent to MessageCenter on every status change, not only on final
     * ones. After that, the success and fail statuses are reported as send results.
     */
    val observerNim: Observer<IMMessage> by lazy {
        object : Observer<IMMessage> {
            override fun onEvent(message: IMMessage?) {
                if(message != null && !TextUtils.isEmpty(message.uuid)) {
                    if(message.sessionType == SessionTypeEnum.P2P ||
                        message.sessionType == SessionTypeEnum.Team) {
                        val status = message.status
                        val sessionId = message.sessionId
                        // The id sent to MessageCenter is the one NimDataMapping derives from the
                        // message, not the raw uuid checked above.
                        val clientMsgId = NimDataMapping.getClientMsgId(message)
                        HermesLogger.info("NimManager","云信状态变化 sessionId=$sessionId,msgId=$clientMsgId,status=$status fromAccount=${message.fromAccount},attachStatus=${message.attachStatus}")

                        when (message.msgType) {
                            MsgTypeEnum.image,
                            MsgTypeEnum.audio,
                            MsgTypeEnum.video,
                            -> run {
                                val attach = message.attachment

                                if (attach != null) {
                                    var hmAttachment = AttachmentConverter.toHmAttachmentJson(attach)
                                    if (hmAttachment != null) {
                                        MessageCenter.dispatchMessageExtra(message.sessionId, clientMsgId, hmAttachment)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        // success is reported as true and fail as false, each with message.time as
                        // the timestamp. Any other status produces only the log line and the
                        // possible attachment update.
                        if (status == MsgStatusEnum.success) {
                            val timeStamp = message.time
                            MessageCenter.dispatchSendStatus(
                                ChannelNim,
                                message.sessionId,
                                clientMsgId,
                                true,
                                timeStamp
                            )
                            return
                        } else if (status == MsgStatusEnum.fail) {
                            val timeStamp = message.time
                            MessageCenter.dispatchSendStatus(
                                ChannelNim,
                                message.sessionId,
                                clientMsgId,
                                false,
                                timeStamp
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs the SDK connection status code; it changes no state.
     */
    val onlineStatusObserver: Observer<StatusCode> by lazy {
        object : Observer<StatusCode> {
            override fun onEvent(code: StatusCode) {
                HermesLogger.info("NimManager", "im status code=" + code.value)
            }
        }
    }

    /**
     * Each receipt with a non-null sessionId is forwarded as a read receipt with its own time, and
     * the third argument is always passed as 0. Receipts without a sessionId are ignored.
     */
    val messageReceiptObserver: Observer<List<MessageReceipt>> by lazy {
        object : Observer<List<MessageReceipt>> {
            override fun onEvent(messageReceipts: List<MessageReceipt>) {
                messageReceipts.forEach {
                    val sessionId = it.sessionId
                    if (sessionId != null) {
                        HermesLogger.info("NimManager", "receipt time=" + it.time)
                        MessageCenter.dispatchReadReceipt(ChannelNim, sessionId, 0,  it.time)
                    }
                }
            }
        }
    }

    /**
     * Reports transfer progress only for uuids that NimChannel maps to a stored message id. A zero
     * total returns early, which avoids dividing by zero.
     */
    val progressNim: Observer<AttachmentProgress> by lazy {
        object : Observer<AttachmentProgress> {
            override fun onEvent(p: AttachmentProgress?) {
                if (p!!.total == 0L) return

                val nimChannel = NimChannel
                val dbMsgId = nimChannel.getDbMsgId(p.uuid)
                if (dbMsgId != null) {
                    // On completion the mapping is removed before the final 1.0 progress is
                    // dispatched. The dbMsgId is already held, so that last report still goes out,
                    // but later events for the same uuid find no mapping.
                    if (p.transferred == p.total) {
                        nimChannel.removeMsgIdMapping(dbMsgId)
                    }
                    // Converting to double keeps the fraction: 512 of 2048 bytes gives 0.25, where
                    // integer division would give 0 until completion.
                    val progress = p.transferred.toDouble() / p.total
                    MessageCenter.dispatchAttachProgress(ChannelNim, dbMsgId, progress, p.total)
                }
            }

        }
    }

    /**
     * The SDK status is read on every access; only LOGINED counts as logged in.
     */
    val isLoggedIn: Boolean
        get() = NIMClient.getStatus() === StatusCode.LOGINED

    /**
     * Maps an account id to the elapsedRealtime value at which its current login began. Every
     * callback outcome removes the entry, and unregisterObservers clears the whole map.
     */
    val loginTimes = ConcurrentHashMap<String, Long>()

    /**
     * When the SDK is already logged in, the request's callback gets success with null at once,
     * and loginTimes is not touched.
     */
    fun login2(loginWrapper: LoginRequest) {
        if (NIMClient.getStatus() === StatusCode.LOGINED) {
            HermesLogger.info("NimManager", "nim is login")
            loginWrapper.getCallback()?.onSuccess(null)
            return
        }

        val loginInfo = loginWrapper.getLoginInfo()
        val account = loginInfo.getAccId()
        // elapsedRealtime is monotonic, so changes to the wall clock cannot stretch or shrink the
        // 60 000 ms window.
        val now = SystemClock.elapsedRealtime()
        val loginTime = loginTimes[account]
        // A login for this account started less than a minute ago is still in progress
        if (loginTime != null && now - loginTime <= (60 * 1000)) {
            HermesLogger.info("NimManager", "$account 正在登录云信.. ")
            // A skipped request's callback is never invoked; only the earlier attempt's callback
            // receives a result.
            return
        }
        loginTimes[account] = now
        HermesLogger.info("NimManager", "$account 开始登录云信")
        // Each outcome forwards to the request's callback and then drops the account's timestamp,
        // so the next login2 call can start immediately.
        val callback2 = object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) {
                loginWrapper.getCallback()?.onSuccess(null)
                loginTimes.remove(account)
                HermesLogger.info("NimManager", "$account 登录云信 success")
            }

            override fun onFailed(code: Int) {
                loginWrapper.getCallback()?.onFailed(code)
                loginTimes.remove(account)
                HermesLogger.info("NimManager", "$account 登录云信 fail code=$code")
            }

            override fun onException(exception: Throwable) {
                loginWrapper.getCallback()?.onException(exception)
                loginTimes.remove(account)
                HermesLogger.info("NimManager", "$account 登录云信 error=${exception.message}")
            }
        }

        // A fresh LoginInfo is built from the account id and the request's secret, and the SDK's
        // async result is routed to callback2.
        val mLoginInfo = LoginInfo(account, loginWrapper.getLoginInfo().getSecret())
        NIMClient.getService(AuthService::class.java)
            .login(mLoginInfo)
            .setCallback(callback2)
    }

    /**
     * Subscribes each observer with true and registers the parser, so custom attachment strings
     * reach the app unchanged.
     */
    fun registerObservers() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(incomingMessageObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotification, true)

        NIMClient.getService(MsgService::class.java)
            .registerCustomAttachmentParser(parser)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(observerNim, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(messageReceiptObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeAttachmentProgress(progressNim, true)

        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, true)
    }

    /**
     * Clearing loginTimes first means a login still in flight no longer blocks a new attempt for
     * the same account. The observers are unsubscribed with false, using the same lazy instances
     * that were registered.
     */
    fun unregisterObservers() {
        loginTimes.clear()
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, false)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(NimManager.incomingMessageObserver, false)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(NimManager.customNotification, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(NimManager.observerNim, false)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(NimManager.messageReceiptObserver, false)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeAttachmentProgress(NimManager.progressNim, false)
    }
}
