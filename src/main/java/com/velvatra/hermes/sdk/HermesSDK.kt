/*
 * A singleton that wires the messaging SDK together and holds its shared state. init stores the
 * config and content provider and sets up UserManager and the scorer on GlobalMessageObserver. It
 * then starts NimInit, registers the find action and syncs the client id prefix. destroy undoes
 * the observer, auth and action registrations. login records the account and a login time that
 * getLoginTime returns later. getService maps four classes onto instances held here, and parser
 * calls pass straight to HMMsgAttachmentParser.
 */
package com.velvatra.hermes.sdk

import android.content.Context

import app.channel.ChannelHolder
import app.channel.ChannelObserverBridge

import app.chat.message.MessageScorer

import app.im.session3.SessionInfoConverter

import app.message.MsgContentProvider

import app.sdk.SdkConfig

import account2.AccountInfo

import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.message.GlobalMessageObserver
import com.velvatra.hermes.adapter.notification.HelpFindMsgSessionAction
import com.velvatra.hermes.channel.nim.NimInit
import com.velvatra.hermes.channel.util.MsgClientIdManager
import com.velvatra.hermes.sdk.parser.HMMsgAttachmentParser
import com.velvatra.hermes.sdk.parser.MsgAttachmentParser
import com.velvatra.hermes.sdk.services.HMessageService
import com.velvatra.hermes.sdk.services.HSessionService
import com.velvatra.imservice.constant.MsgDirectionEnum

import app.hermes.log.HermesLogger

import app.timesync.TimeSync

import im.listener.ChatEventListener
import im.listener.SessionInfoProvider
import im.listener.MessageApi
import im.listener.SessionService

import context.ContextHolder

import action.SdkAction

object HermesSDK {

    private var listener: MsgContentProvider? = null

    private var config: SdkConfig? = null

    /**
     * Null until login or the first getLoginTime call; once set, getLoginTime keeps returning the
     * same value until login replaces it.
     */
    private var loginTime: Long? = null

    var msgDirectionHandler: ((MsgDirectionEnum?, Map<String, Any?>) -> Map<String, Any?>?)? = null

    /**
     * Built on first access; init registers this instance with SdkAction and destroy unregisters
     * it, so both calls act on the same object.
     */
    val findAction: HelpFindMsgSessionAction by lazy {
        HelpFindMsgSessionAction()
    }

    private val messageService = HMessageService()

    private val sessionService = HSessionService()

    private val contactService = ChannelHolder()

    private val callbackService = ChannelObserverBridge()

    /**
     * save chatEventListener
     **/
    fun addListener(listener: SessionInfoProvider?) {
        // Stored on the shared ContextHolder instance rather than in this object, so passing null
        // clears any provider set earlier.
        ContextHolder.instance.sessionInfoProvider = listener
    }

    fun destroy() {
        // Removes the scorer that init installed.
        GlobalMessageObserver.priorityProvider = null
        UserManager.hook()
        NimInit.unregisterAuthObserver()
        SdkAction.unregister(findAction)
    }

    fun getConfig(): SdkConfig? = config

    fun getLoginTime(): Long {
        if (loginTime != null) {
            return loginTime!!
        }
        // No login has set a time yet, so the current synced time is taken and cached, and the log
        // marks this case as unLogin.
        loginTime = TimeSync.now()
        HermesLogger.info("HermesSDK", "hermes unLogin " +
                "hasCalibrated=${TimeSync.isSynced()} " +
                "loginTime=$loginTime accId=${UserManager.accountId}")
        return loginTime!!
    }

    fun getListener(): MsgContentProvider? = listener

    /**
     * Matches by exact class identity against four classes. Any other class, including a concrete
     * implementation of one of them, falls through to newInstance. That needs a public no-argument
     * constructor and yields a fresh object on every call.
     */
    fun <T> getService(clazz: Class<T>): T {
        if (clazz == MessageApi::class.java) {
            return messageService as T
        }

        if (clazz == SessionService::class.java) {
            return sessionService as T
        }

        if (clazz == ChannelHolder::class.java) {
            return contactService as T
        }

        if (clazz == ChatEventListener::class.java) {
            return callbackService as T
        }

        return clazz.newInstance()
    }

    fun init(context: Context, config: SdkConfig, listener: MsgContentProvider?, scorer: MessageScorer?) {
        HermesSDK.config = config
        HermesSDK.listener = listener
        // UserManager receives the application context, while NimInit below is handed the context
        // exactly as passed in.
        val appCtx = context.applicationContext
        UserManager.init(appCtx)
        GlobalMessageObserver.priorityProvider = scorer
        NimInit.init(context)
        SdkAction.register(findAction)
        MsgClientIdManager.syncClientPrefixId()
    }

    /**
     * 填充用户登录信息，并记录登录时间
     */
    fun login(accountInfo: AccountInfo) {
        UserManager.onLogin(accountInfo)
        // Overwrites any time cached by an earlier getLoginTime call, so later reads report this
        // login.
        loginTime = TimeSync.now()
        HermesLogger.info("HermesSDK", "hermes login " +
                "hasCalibrated=${TimeSync.isSynced()} " +
                "loginTime=$loginTime accId=${UserManager.accountId}")
    }

    fun logout() {
        UserManager.logout()
    }

    fun registerParser(parser: MsgAttachmentParser) {
        // Parsers are keyed by class name, so registering a second instance of the same class
        // replaces the first.
        HMMsgAttachmentParser.registerParser(parser)
    }

    /**
     * 注册 Nim 代理接口监听
     */
    fun setNimListener(listener: SessionInfoConverter?) {
        NimInit.listener = listener
    }

    fun unregisterParser(parser: MsgAttachmentParser) {
        HMMsgAttachmentParser.unregisterParser(parser)
    }

}
