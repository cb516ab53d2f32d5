/*
 * Sets up and tears down the Hermes IM SDK for the app. initWithChannel chooses the transport
 * channel and initialises HermesSDK. It then registers the session converter, config listener,
 * notification forwarder, attachment parser, global message receiver and three team observers, and
 * logs in if the account is already signed in. unregisterObservers logs out, destroys the SDK and
 * removes the same listener instances, which the lazy fields keep stable between the two calls.
 * loginIM checks the user ids, logs in and applies session expiry to two fixed sessions once the
 * thread's queue goes idle.
 */
package com.bx.im.init.hm

import android.app.Application
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import channel.state.ChannelNim
import channel.state.ChannelSocket
import app.user2.UserManager
import app.message.MessageInfo
import app.im.session3.SessionInfoConverter
import notification.ResultCallback
import app.chat.message.MessageCallback
import app.sdk.SdkConfig
import app.im.message2.MessageTextProvider
import com.bx.baseim.CropCustomAttachParser
import com.bx.im.team.JoinTeamHistoryObserver
import com.bx.im.team.RedPacketMessageObserver
import com.bx.im.team.TeamAtMessageObserver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.accountservice.AccountService
import com.velvatra.environment.EnvironmentService
import com.velvatra.hermes.adapter.message.GlobalMessageObserver
import com.velvatra.hermes.channel.notification.NotificationCenter
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.hermes.sdk.parser.MsgAttachmentParser
import com.velvatra.imservice.IMService
import com.velvatra.imservice.attchment.MsgAttachment
import report.ExceptionReporter
import java.util.concurrent.TimeUnit
import app.im.message3.SessionTypeTracker
import team.TeamMessageManager
import logging.Logger2

class HMInit {
    /**
     * Created on first access through the provider objects; each Lazy runs its initializer at most
     * once, so registration and later removal see the same instance.
     */
    private val attachmentParser: Lazy<CustomAttachmentParser> = lazy(AttachmentParserProvider)
    private val incomingMessageObserver: Lazy<IncomingMessageHandler> = lazy(IncomingHandlerProvider)
    private val notificationListener: Lazy<NotificationForwarder> = lazy(NotificationListenerProvider)
    private val sessionInfoParser: Lazy<SessionInfoParser> = lazy(SessionInfoParserProvider)
    /**
     * The three team observers are built eagerly with the instance and are added to and removed
     * from TeamMessageManager as a set.
     */
    private val joinTeamHistoryObserver: JoinTeamHistoryObserver = JoinTeamHistoryObserver()
    private val teamAtMessageObserver: TeamAtMessageObserver = TeamAtMessageObserver()
    private val redPacketMessageObserver: RedPacketMessageObserver = RedPacketMessageObserver()

    /**
     * Logs out and destroys the SDK first, then detaches the listeners that initWithChannel
     * attached, using the same objects. If init never ran, the getters below still create the lazy
     * instances just to pass them for removal.
     */
    fun unregisterObservers() {
        AppMethodBeat.i(168225)
        IMService.getInstance().logout()
        HermesSDK.destroy()
        SessionTypeTracker.clear()
        HermesSDK.addListener(null)
        NotificationCenter.removeListener(getNotificationListener())
        TeamMessageManager.removeObserver(this.joinTeamHistoryObserver)
        TeamMessageManager.removeObserver(this.teamAtMessageObserver)
        TeamMessageManager.removeObserver(this.redPacketMessageObserver)
        GlobalMessageObserver.removeMsgReceiver(getIncomingMessageObserver())
        HermesSDK.unregisterParser(getAttachmentParser())
        AppMethodBeat.o(168225)
    }

    fun applySessionExpiry(sessionId: String) {
        AppMethodBeat.i(168223)
        // Passes a fixed period of 7 days to the session manager for the given session id.
        IMService.getInstance().getSessionManager().expireSession(sessionId, 7, TimeUnit.DAYS)
        AppMethodBeat.o(168223)
    }

    fun init(application: Application, useMercury: Boolean) {
        AppMethodBeat.i(168212)
        initWithChannel(application, useMercury)
        AppMethodBeat.o(168212)
    }

    fun initWithChannel(application: Application, useMercury: Boolean) {
        AppMethodBeat.i(168217)
        // useMercury true selects the socket channel and false selects the Nim channel; the choice
        // goes into SdkConfig.
        val channelType = if (useMercury) ChannelSocket else ChannelNim
        val sdkConfig = SdkConfig("", channelType, true, EnvironmentService.getInstance().newAppId)
        // SessionChannelResolver is handed to the SDK here to score messages by session type; the
        // SDK is initialised before any listener below is attached.
        HermesSDK.init(application, sdkConfig, MessageTextProvider(), SessionChannelResolver())
        HermesSDK.setNimListener(getSessionInfoParser())
        HermesSDK.addListener(BxSessionConfigInfoFactory())
        NotificationCenter.addListener(getNotificationListener())
        HermesSDK.registerParser(this.getAttachmentParser())
        GlobalMessageObserver.addMsgReceiver(getIncomingMessageObserver())
        TeamMessageManager.addObserver(this.joinTeamHistoryObserver)
        TeamMessageManager.addObserver(this.teamAtMessageObserver)
        TeamMessageManager.addObserver(this.redPacketMessageObserver)
        // Logs in to IM straight away only when the account is already signed in; otherwise
        // loginIM has to be called later.
        if (AccountService.getInstance().isLogin()) {
            loginIM()
        }
        AppMethodBeat.o(168217)
    }

    fun loginIM() {
        AppMethodBeat.i(168221)
        val uid = UserManager.getInstance().getUid()
        val imAccId = UserManager.getInstance().getAccId()
        // TextUtils.isEmpty treats null and zero length alike, so a missing uid or accid reports
        // the state and returns without logging in.
        if (TextUtils.isEmpty(imAccId) || TextUtils.isEmpty(uid)) {
            val deviceID = AccountService.getInstance().isLogin()
            val report = "自建IM登录异常 uid=" + uid + " accid=" + imAccId + " isLogin=" + deviceID + " deviceID="
            ExceptionReporter.report("HMInit", "loginHM", report)
            Logger2.e("HMInit", report)
            AppMethodBeat.o(168221)
            return
        }
        // Login uses the stored access token; the last argument is passed as null.
        IMService.getInstance().login(uid, imAccId, UserManager.getInstance().getAccessToken(), null)
        // Runs when this thread's message queue next goes idle, keeping the expiry calls off the
        // login path. Looper.myQueue needs a Looper on the calling thread, and each loginIM call
        // adds its own handler.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                AppMethodBeat.i(168182)
                applySessionExpiry("9a18aff91a38b421829fcfb0a1de081c")
                applySessionExpiry("5616c87f69d52acc386b4d0354132c37")
                AppMethodBeat.o(168182)
                // Returning false removes the handler after this single run.
                return false
            }
        })
        AppMethodBeat.o(168221)
    }

    /**
     * Used as the SDK's attachment parser. Only message types 0 and 1 reach
     * CropCustomAttachParser, along with the sender's accid. Any other type, for example 2, is
     * logged at debug level with its id, session and raw content, and the method returns null.
     */
    class CustomAttachmentParser : MsgAttachmentParser {
        private val parser = CropCustomAttachParser()

        override fun parse(content: String?, parseMsg: MessageInfo): MsgAttachment? {
            AppMethodBeat.i(168125)
            if (parseMsg.getMsgType() != 0 && parseMsg.getMsgType() != 1) {
                val buffer = StringBuffer()
                buffer.append("HMInit 收到了解析失败的消息 msgId=")
                buffer.append(parseMsg.getClientMsgId())
                buffer.append(" type=")
                buffer.append(parseMsg.getMsgType())
                buffer.append(" sessionId=")
                buffer.append(parseMsg.getSessionId())
                buffer.append(",content=")
                buffer.append(content)
                Logger2.d(buffer.toString())
                AppMethodBeat.o(168125)
                return null
            }
            val parse = parser.parse(parseMsg.getFromAccId(), content)
            AppMethodBeat.o(168125)
            return parse
        }
    }

    /**
     * Channel codes passed to ReceivedMessageHandler by MessageReceiptConsumer: 0 for the Nim channel
     * and 1 for any other channel.
     */
    companion object {
        private var altChannel = 1
        private val defaultChannel = 0

        fun getAltChannel(): Int {
            AppMethodBeat.i(168120)
            val i = altChannel
            AppMethodBeat.o(168120)
            return i
        }

        fun getDefaultChannel(): Int {
            AppMethodBeat.i(168119)
            val i = defaultChannel
            AppMethodBeat.o(168119)
            return i
        }
    }

    /**
     * Each getter returns its Lazy value, creating the object on first call; later calls return
     * that same object.
     */
    private fun getAttachmentParser(): CustomAttachmentParser {
        AppMethodBeat.i(168209)
        val value = attachmentParser.value
        AppMethodBeat.o(168209)
        return value
    }

    private fun getIncomingMessageObserver(): MessageCallback {
        AppMethodBeat.i(168211)
        val value = incomingMessageObserver.value
        AppMethodBeat.o(168211)
        return value
    }

    private fun getNotificationListener(): ResultCallback {
        AppMethodBeat.i(168208)
        val value = notificationListener.value
        AppMethodBeat.o(168208)
        return value
    }

    private fun getSessionInfoParser(): SessionInfoConverter {
        AppMethodBeat.i(168210)
        val value = sessionInfoParser.value
        AppMethodBeat.o(168210)
        return value
    }
}
