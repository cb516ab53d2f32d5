/*
 * Keeps an in-memory, ordered list of one chat session's messages and publishes every change to it
 * through live-data streams for new, history, updated and deleted messages. initSession must run
 * first: it sets the lateinit sessionId, sessionTypeEnum and msgHelper and registers the
 * listeners, which read those values and are unregistered in onCleared. Incoming, reloaded and
 * status-changed messages are converted, checked by messageFilter for duplicates and routed by
 * attachment type. Outgoing messages are decorated, added to the list and then sent. History pages
 * come in through historyLoader's callback and are put before the existing entries.
 */
package com.bx.im.group

import android.app.Application
import android.app.Dialog
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import api.MessageApi
import logging.AppLogger
import app.callback3.ResultCallback
import app.im.HermesSessionListenerRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.extension.session.OrderOperationAttachment
import com.bx.baseim.extension.session.P2pMsgBxCoinGiftAttachment
import com.bx.baseim.model.GameInvitePatternModel
import com.bx.baseim.model.UIPattern17Model
import com.bx.baseim.model.UIPattern19Model
import com.bx.baseim.model.UIPattern22Model
import com.bx.baseim.model.UIPattern28Model
import com.bx.baseim.model.UIPattern30Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.IMMessageImage
import com.bx.baseim.request.GroupMessageRequest
import com.bx.baseim.request.MessageRequest
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.gift.EffectManager
import com.bx.im.group.revoke.MsgRevokeHelper
import com.bx.im.repository.model.GroupSettingInfo
import com.bx.im.repository.request.DynamicStickerRequest
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.environment.EnvironmentService
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.AttachmentProgress
import com.velvatra.imservice.model.SessionInfo
import com.velvatra.imservice.sdk.IMObserver
import app.effect.EffectModel
import app.im.emoji2.EmojiData
import app.im.convert2.IMMessageHelper
import app.im.convert2.MessageDispatcher
import app.im.convert2.MessageViewModel
import app.im.group.MessageDeduplicator
import app.im.group.MessageHelper
import app.im.group.MessageListenerAdapter
import app.im.status.GameInviteCache
import app.im.status.NoOpCallback
import messaging.MessageHandler
import messaging.MessageListener
import livedata.ValueLiveData
import logging.Logger2
import app.lux2.LuxToast
import app.im.session2.PageLoadMonitor
import callback.Callback
import app.im.message3.SessionTypeTracker
import app.im.tip.TimelyTipHelper
import app.user2.UserManager

/**
 * Open so that subclasses can replace checkMsgAuthority, which every send path consults, and
 * initSession.
 */
open class MsgViewModel(application: Application) : BXBaseViewModel(application) {
    val logTag = javaClass.simpleName
    /**
     * Read by every listener and by the lazy channel, so any access before initSession throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionId: String
    lateinit var sessionTypeEnum: SessionTypeEnum
    lateinit var msgHelper: MessageHelper
    /**
     * Built on first access, which happens inside registerObservers, so it captures whatever
     * sessionId initSession has just set.
     */
    val channel: HermesSessionListenerRegistry by lazy {
        HermesSessionListenerRegistry(sessionId)
    }
    var sessionInfo: SessionInfo? = null

    /**
     * Only gates the single reportLoadStart call in loadHistoryMessage.
     */
    var firstLoad = true
    /**
     * Set to true when a history page comes back empty.
     */
    var historyEnd = false

    //游戏邀请消息转换器
    val gameInviteConverter = GameInviteCache()

    /**
     * Stops loadHistoryMessage from starting overlapping loads; every exit of the loader callback
     * and showError clears it.
     */
    var loading = false
    /**
     * Oldest entries sit at the front: history pages are inserted at index 0 and live or sent
     * messages are appended. The lookups below scan from the end, so the most recent match wins.
     */
    val messages = ArrayList<IMMessageBase>()

    val historyMessages = ValueLiveData<List<IMMessageBase>>()//历史消息列表
    val newMessages = ValueLiveData<List<IMMessageBase>>()//新消息列表
    val deletedMessages = ValueLiveData<List<IMMessageBase>>() //删除的列表通知
    val updatedMessages = ValueLiveData<List<IMMessageBase>>()//消息更新上屏
    val sessionInfoLiveData = ValueLiveData<SessionInfo>()//查询群信息通知更新

    val unreadLiveData = ValueLiveData<Boolean>()//未读数据
    val needRefreshIM = ValueLiveData<Boolean>()//IM需要刷新数据

    val referenceUpdates = ValueLiveData<Pair<String, IMMessageBase>>() //预约状态更新通知
    val textSendResult = ValueLiveData<Boolean>()//发送文本消息

    /**
     * Across this class, a null result from filterNew is treated as "already seen" and stops
     * processing of that message.
     */
    val messageFilter = MessageDeduplicator()//消息过滤服务

    //特效播放
    val effectLiveData = ValueLiveData<EffectModel>()


    private val messageListener = object : MessageListener {
        override fun onMessage(message: IMessage?) {
            message?.let { refreshMessage(it) }
        }
    }
    /**
     * Returns only game-invite messages of this session whose patternData status is exactly 1,
     * whose dataUrl is non-empty and that are absent from addMessages, opening each dataUrl as it
     * goes. A null status fails the check, and messages of any other type are never returned.
     */
    private val filterListener = object : MessageHandler {
        override fun handle(messages: List<IMMessageBase>, addMessages: List<IMMessageBase>): List<IMMessageBase> {
            val filterMessages = mutableListOf<IMMessageBase>()
            for (base in messages) {
                if (base.imMessage.sessionId != sessionId) continue
                val patternModel = base.msgAttachment
                if (patternModel is GameInvitePatternModel) {
                    val status = patternModel.patternData?.status
                    if (status != 1) continue
                    val dataUrl = patternModel.dataUrl
                    // A missing dataUrl is logged. A message already in addMessages is skipped
                    // silently.
                    if (!TextUtils.isEmpty(dataUrl) && !addMessages.contains(base)) {
                        try {
                            // A routing exception is swallowed, so the loop continues and the
                            // message is still returned.
                            ARouter.getInstance().build(dataUrl).navigation()
                        } catch (ignore: Exception) {
                        }
                        filterMessages.add(base)
                    } else {
                        if (TextUtils.isEmpty(dataUrl)) {
                            Logger2.error("dataUrl == null ")
                        }
                    }
                }
            }
            return filterMessages
        }
    }
    /**
     * Null progress events are dropped.
     */
    private val progressObserver = object : IMObserver<AttachmentProgress> {
        override fun onEvent(progress: AttachmentProgress?) {
            progress?.let {
                updateAttachmentProgress(it)
            }
        }
    }
    /**
     * Bridges per-session events from channel into this view model: received messages, send-state
     * changes and reloaded batches.
     */
    private val messageStatusListener = object : MessageListenerAdapter() {
        override fun onMessageReceived(message: IMessage) {
            super.onMessageReceived(message)
            // Events for another session type or another session id are ignored.
            if (message.sessionType != sessionTypeEnum) return
            if (message.sessionId != sessionId) return
            // In team sessions only tag == false is forwarded. A null tag is treated as an error
            // (it throws in debug builds and is logged otherwise), and tag == true is dropped
            // without notice.
            if (sessionTypeEnum == SessionTypeEnum.Team) {
                if (message.tag == false) {
                    this@MsgViewModel.onMessageReceived(message)
                } else if (message.tag == null) {
                    if (EnvironmentService.getInstance().isDebug) {
                        throw IllegalStateException("GroupFilterError , id:${message.uuid}, sid:${message.sessionId}, time:${message.time}")
                    } else {
                        AppLogger.log(AppLogger.tag, "id:${message.uuid}, sid:${message.sessionId}, time:${message.time}")
                    }
                }
            } else {
                this@MsgViewModel.onMessageReceived(message)
            }
        }


        // Maps the raw sendState to a status enum, keeps the raw value as well and replaces
        // msgTime with updateTime. An unknown uuid is only logged.
        override fun onSessionChanged(messageId: String, sendState: Int, updateTime: Long) {
            super.onSessionChanged(messageId, sendState, updateTime)
            val message = findMessageByUuid(messageId)
            if (message != null) {
                message.imMessage.status = MsgStatusEnum.statusOfValue(sendState)
                message.imMessage.msgSendState = sendState
                message.msgTime = updateTime
                updatedMessages.post(mutableListOf(message))
            } else {
                Logger2.info("MessageViewModel message status change uuid=$messageId status=$sendState")
            }
        }

        // A null list counts as empty, and each reloaded message is merged through refreshMessage.
        override fun onMessagesLoaded(messages: List<IMessage>?) {
            for (message in messages.orEmpty()) {
                refreshMessage(message)
            }
        }
    }
    private val messageObserver = object : IMObserver<IMessage> {
        override fun onEvent(t: IMessage?) {
            refreshMessage(t!!)
        }
    }

    /**
     * Receives pages from the history loader. It filters out duplicates, pulls out game invites
     * and puts the rest in front of the current messages.
     */
    private val historyLoader = MessageViewModel(object : MessageViewModel.ViewCallback {
        // drawEnd clears this flag, so the draw-end report happens once. loadEnd only reads it, so
        // the load-end report depends on drawEnd running after it in the same call.
        var firstCall: Boolean = true

        override fun onMessagesLoaded(messages: List<IMMessageBase>, isEnd: Boolean) {
            loadEnd()
            Logger2.debug(logTag, "onMessageLoaded :${messages.size} , end = $isEnd")
            // An empty page marks the end of history. A page made up only of duplicates (the next
            // branch) ends the call without setting historyEnd.
            if (messages.isEmpty()) {
                historyEnd = true
                loading = false
                drawEnd()
                return
            }
            //过滤重复消息
            val messageList = messageFilter.filterNewMessages(messages).toMutableList()
            if (messageList.isEmpty()) {
                loading = false
                drawEnd()
                return
            }
            //处理历史消息中的游戏邀请消息，其余消息放入消息列表中
            val iterator: MutableIterator<IMMessageBase> = messageList.iterator()
            val updates = ArrayList<IMMessageBase>()
            while (iterator.hasNext()) {
                val base = iterator.next()
                val invite = gameInviteConverter.handleGameInvite(base)
                if (invite != null) {
                    updates.add(invite)
                    iterator.remove()
                }
            }
            if (!updates.isEmpty()) {
                updatedMessages.post(updates)
            }
            // The page keeps its own order and goes in front of everything already held.
            this@MsgViewModel.messages.addAll(0, messageList)
            historyMessages.post(messageList)
            loading = false
            drawEnd()
        }


        // Only clears loading: drawEnd is not called, so the first successful page later can still
        // report.
        override fun showError() {
            loading = false
            Logger2.debug(logTag, "onMessageLoadFailed")
        }

        private fun drawEnd() {
            if (firstCall) {
                firstCall = false
                PageLoadMonitor.reportDrawEnd(this@MsgViewModel, "LOAD_GROUP_MESSAGE")
            }
        }

        private fun loadEnd() {
            if (firstCall) {
                PageLoadMonitor.reportLoadEnd(this@MsgViewModel, "LOAD_GROUP_MESSAGE")
            }
        }
    })

    /**
     * Applies the same register flag to every source so that onCleared undoes exactly what
     * initSession set up. channel needs separate register and unregister calls.
     */
    fun registerObservers(register: Boolean) {
        MessageDispatcher.getInstance().registerHandler(filterListener, register)
        IMService.getInstance().msgService.observeAttachmentProgress(progressObserver, register)//消息文件上传下载进度变化观察者
        MessageDispatcher.getInstance().registerMessageListener(messageListener, register)
        if (register) {
            channel.register(messageStatusListener)
        } else {
            channel.unregister(messageStatusListener)
        }
        IMService.getInstance().msgService.observeMsgStatus(messageObserver, register)
    }

    /**
     * The fields are assigned before MessageHelper is built and before the listeners are
     * registered, because both read sessionId and sessionTypeEnum.
     */
    open fun initSession(groupId: String, sessionTypeEnum: SessionTypeEnum) {
        this.sessionId = groupId
        this.sessionTypeEnum = sessionTypeEnum
        msgHelper = MessageHelper(sessionTypeEnum, sessionId)
        registerObservers(true)
    }

    override fun onCleared() {
        registerObservers(false)
        super.onCleared()
    }

    /**
     * Scans from the newest entry. A matching dbMsgId wins: if the item type equals the incoming
     * msgType value, the entry is updated in place; otherwise the message is converted again and
     * the entry replaced, or, if conversion gives null, the entry is deleted locally and from the
     * IM database. Failing a dbMsgId match, two UIPattern19 messages with the same non-empty
     * referenceOrderId also match. The first match of either kind ends the scan.
     */
    private fun refreshMessage(message: IMessage) {
        for (i in messages.indices.reversed()) {
            val base = messages[i]
            if (base.dbMsgId == message.dbMsgId) {
                if (base.itemType == message.msgType.value) {
                    //原类型相同，直接替换数据刷新
                    base.updateMessage(message)
                    updatedMessages.post(mutableListOf(base))
                } else {//原类型消息不同，重新解析
                    val newBase = IMMessageHelper.convertMessage(message)
                    if (newBase != null) {
                        messages[i] = newBase
                        updatedMessages.post(mutableListOf(newBase))
                    } else {//删除不支持解析的消息
                        deleteMessages(mutableListOf(base))
                    }
                }
                break
            } else if(message.attachment is UIPattern19Model && base.msgAttachment is UIPattern19Model){
                val orderId = (base.msgAttachment as UIPattern19Model).referenceOrderId
                val newOrderId = (message.attachment as UIPattern19Model).referenceOrderId
                if(newOrderId.isNotEmpty() && orderId == newOrderId){
                    // The Pair captures msgUuid before updateMessage runs inside also. The posted
                    // key is therefore the uuid from before the update, and the paired object
                    // already holds the new data.
                    referenceUpdates.post(Pair(base.msgUuid, base).also {
                        base.updateMessage(message)
                    })
                    break
                }
            }
        }
    }

    /**
     *  更新上传进度
     */
    private fun updateAttachmentProgress(attachmentProgress: AttachmentProgress) {
        // Guards the float division below, which with a zero total would give NaN or Infinity
        // instead of a fraction.
        if (attachmentProgress.total == 0L) return
        val message = findMessageByUuid(attachmentProgress.uuid)
        if (message != null) {
            // Only image messages carry a progress value. Other types are ignored even when found.
            if (message !is IMMessageImage) return
            // For example, 512 transferred of 2048 gives 0.25.
            val progress: Float = 1.0f * attachmentProgress.transferred / attachmentProgress.total
            message.setProgress(progress)
            updatedMessages.post(mutableListOf(message))
        }
    }

    /**
     * A positive loadSize requests that many messages. A null or non-positive loadSize falls back
     * to loadSessionMessages. Both calls pass SessionTypeEnum.Team.
     */
    fun loadHistoryMessage(loadSize: Int? = null) {
        if (loading) return
        loading = true
        if (firstLoad) {
            firstLoad = false
            PageLoadMonitor.reportLoadStart(this, "LOAD_GROUP_MESSAGE")
        }
        Logger2.debug(logTag, "loadDBHistoryMessage")
        if (loadSize != null && loadSize > 0) {
            historyLoader.loadMessages(sessionId, SessionTypeEnum.Team, loadSize)
        } else {
            historyLoader.loadSessionMessages(sessionId, SessionTypeEnum.Team)
        }
    }

    /**
     * This default allows every send and does not use showToast.
     */
    open fun checkMsgAuthority(showToast: Boolean = true): Boolean {
        return true
    }

    /**
     * createFileMessage may give null, in which case sendAndAddMessage returns false.
     */
    fun sendImageMessage(path: String?) {
        if (!checkMsgAuthority()) return
        sendPreparedMessage(msgHelper.createFileMessage(path))
    }

    /**
     * Returns false when the send is blocked or no message is created. true only means the message
     * was handed off, not that the server accepted it.
     */
    fun sendTextMessage(text: String): Boolean {
        if (!checkMsgAuthority()) return false
        val message = msgHelper.createTextMessage(text)
        return sendAndAddMessage(message, null, false)
    }

    fun sendLocationMessage(longitude: Double, latitude: Double, address: String?): Boolean {
        if (!checkMsgAuthority()) return false
        val message = msgHelper.createLocationMessage(longitude, latitude, address)
        return sendAndAddMessage(message, null, false)
    }

    private fun sendPreparedMessage(message: IMessage?): Boolean {
        if (!checkMsgAuthority()) return false
        return sendAndAddMessage(message, null, false)
    }

    /**
     *  只发送消息到IM，不添加到列表
     */
    fun sendMessageToIm(message: IMessage, resend: Boolean) {
        val msgId = message.uuid
        val callback: NoOpCallback<Void> = object : NoOpCallback<Void>() {
            override fun onSuccess(param: Void?) {
                super.onSuccess(param)
                Logger2.info("MessageViewModel send msg success msgId=$msgId")
                if (sessionTypeEnum == SessionTypeEnum.P2P) {
                    TimelyTipHelper.showTipForMessage(sessionId, message)
                }
            }

            override fun onFailed(code: Int) {
                super.onFailed(code)
                Logger2.info("MessageViewModel send msg onFailed msgId=$msgId code=$code")
            }
        }
        // Unlike sendAndAddMessage, this path neither calls ensureFromAccount or decorateMessage
        // nor touches the message list. The callback only logs, and on success in P2P sessions
        // shows a tip.
        IMMessageHelper.sendMessageWithCallback(message, resend, true, callback)
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            // Only P2P sessions update the tracker, with the message's own time.
            SessionTypeTracker.updateSessionType(sessionId, 0, message.time, null)
        }
    }

    /**
     *  发送消息到IM并添加消息到列表
     */
    private fun sendAndAddMessage(message: IMessage?, messageBase: IMMessageBase?, resend: Boolean): Boolean {
        // The sender account and extension fields are filled in before addMessage, so the listed
        // copy and the sent message carry the same data. The message is added to the list before
        // sending, so it shows at once. The return value stays true whatever the send callback
        // later reports.
        if (message == null) return false
        if (!checkMsgAuthority()) return false
        msgHelper.ensureFromAccount(message)
        //补充扩展字段
        msgHelper.decorateMessage(message)
        val msgId = message.uuid
        addMessage(message, messageBase, resend)
        Logger2.info("MessageViewModel send msg msgId=$msgId")
        val callback: NoOpCallback<Void> = object : NoOpCallback<Void>() {
            override fun onSuccess(param: Void?) {
                super.onSuccess(param)
                Logger2.info("MessageViewModel send msg success msgId=$msgId")
                if (sessionTypeEnum == SessionTypeEnum.P2P) {
                    TimelyTipHelper.showTipForMessage(sessionId, message)
                }
            }

            override fun onFailed(code: Int) {
                super.onFailed(code)
                Logger2.info("MessageViewModel send msg onFailed msgId=$msgId code=$code")
            }
        }
        // The third argument is always true on this path. Failure is only logged here; the list
        // entry is changed only when a status event arrives through onSessionChanged.
        IMMessageHelper.sendMessageWithCallback(message, resend, true, callback)
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            SessionTypeTracker.updateSessionType(sessionId, 0, message.time, null)
        }
        return true
    }


    /**
     * Every message is passed to MessageDispatcher before any filtering. The duplicate check then
     * runs before the session check, so a message for another session is still recorded in
     * messageFilter and then dropped. A message that cannot be converted is ignored.
     */
    @MainThread
    fun onMessageReceived(msg: IMessage) {
        MessageDispatcher.getInstance().dispatch(msg)
        val messageBase = IMMessageHelper.convertMessage(msg)
        if (messageBase != null) {
            //新消息加入去重列表
            if (messageFilter.filterNew(messageBase) == null) return
            //消息发送方不属于当前会话ID
            if (msg.sessionId != sessionId) return
            val attachment = messageBase.msgAttachment
            if (attachment is P2pMsgBxCoinGiftAttachment || attachment is UIPattern28Model) {
                // The second argument is true when the sender is the current user.
                val model = EffectManager.createEffect(messageBase, messageBase.userId == UserManager.getInstance().accId)
                if (model != null) {
                    effectLiveData.post(model)
                }
            } else if (attachment is OrderOperationAttachment) {
                if (attachment.needRefreshIM()) {
                    needRefreshIM.post(true)
                }
            } else if (attachment is UIPattern17Model) {
                if (attachment.needRefreshIM()) {
                    needRefreshIM.post(true)
                }
            } else if (attachment is GameInvitePatternModel) {
                //游戏邀请消息，仅处理更新当前消息的动态数据
                val invite = gameInviteConverter.handleGameInvite(messageBase)
                if (invite != null) {
                    updatedMessages.post(listOf(invite))
                    return
                }
            } else if (attachment is UIPattern22Model) {
                val model = attachment
                if (model.needRefreshIM()) {
                    needRefreshIM.post(true)
                }
                // An update-type 22 message moves its model onto the original order entry that
                // findOrderMessage22 finds. The update message itself is still appended below.
                if (model.checkIsUpdateMsg()) {
                    val msg = findOrderMessage22(model.orderUuid)
                    if (msg != null) {
                        msg.msgAttachment = model
                        updatedMessages.post(listOf(msg))
                    }
                }
            } else if (attachment is UIPattern30Model) {
                val model = attachment
                if (model.needRefreshIM()) {
                    needRefreshIM.post(true)
                }
                // Same flow as the 22 branch, using findOrderMessage30.
                if (model.checkIsUpdateMsg()) {
                    val msg = findOrderMessage30(model.orderUuid)
                    if (msg != null) {
                        msg.msgAttachment = model
                        updatedMessages.post(listOf(msg))
                    }
                }
            }
            //收到消息，未读消息+1
            if (messageBase.isReceived) {
                unreadLiveData.post(true)
            }
            messages.add(messageBase)
            newMessages.post(listOf(messageBase))
        }
    }


    /**
     * On resend, the old copy is first removed from the IM database, the list and messageFilter,
     * and the removal is posted. Then the message is converted and appended.
     */
    private fun addMessage(message: IMessage, messageBase: IMMessageBase?, resend: Boolean) {
        if (resend && messageBase != null) {
            IMService.getInstance().msgService.deleteMessage(message)//从IM数据库删除
            messages.remove(messageBase)
            messageFilter.remove(messageBase)
            deletedMessages.post(mutableListOf(messageBase))
        }
        val base = IMMessageHelper.convertMessage(message)
        if (base == null) {
            // A failed conversion throws in debug builds. Otherwise it returns without adding
            // anything, and sendAndAddMessage still goes on to send the message.
            if (EnvironmentService.getInstance().isDebug) {
                throw IllegalStateException("MsgViewModel Convert Msg Error, id:${message.uuid}, sid:${message.sessionId}, time:${message.time}")
            } else {
                return
            }
        } else {
            // The result of filterNew is ignored here, so the local copy is appended even if the
            // filter already knew it.
            messageFilter.filterNew(base)
            messages.add(base)
            newMessages.post(listOf(base))
        }
    }

    /**
     * Each message is decorated and added to the list. No send call is made on this path.
     */
    fun resendMessages(messageList: ArrayList<IMessage>?) {
        if (messageList == null || messageList.isEmpty() || !checkMsgAuthority()) return
        for (message in messageList) {
            msgHelper.ensureFromAccount(message)
            msgHelper.decorateMessage(message)
            addMessage(message, null, false)
        }
    }

    /**
     *  重新发送消息
     */
    fun resendMessage(imMessageBase: IMMessageBase) {
        // For the six listed types the original entry is passed with resend = true, so addMessage
        // removes it before the copy is re-added and sent. Other types are only logged.
        if (!checkMsgAuthority()) return
        when (imMessageBase.imMessage.msgType) {
            MsgTypeEnum.video, MsgTypeEnum.audio, MsgTypeEnum.image, MsgTypeEnum.text, MsgTypeEnum.file, MsgTypeEnum.location -> {
                sendAndAddMessage(imMessageBase.imMessage, imMessageBase, true)
                return
            }
            else -> {
            }
        }
        //其余消息类型暂未支持
        Logger2.error(logTag + ", unsupported message type:" + imMessageBase.imMessage.msgType.value)
    }


    /**
     * The loading dialog is dismissed and the callback's msg is shown as a toast whatever the
     * result.
     */
    fun revokeMessage(messageBase: IMMessageBase, activity: FragmentActivity) {
        showLoadingDialog(activity)
        val message = messageBase.imMessage
        val callback = object : Callback {
            override fun onCallback(result: Boolean, code: String?, msg: String?) {
                dismissDialog()
                LuxToast.showText(msg)
            }
        }
        MsgRevokeHelper.revokeMessage(message, callback = callback)
    }

    private var loadingDialog: Dialog? = null
    /**
     * A dialog is created only when none is held, so an existing one is reused even for another
     * activity. The destroy observer removes itself and clears the field only if it still holds
     * the dialog it was created for, so a newer dialog is left alone.
     */
    fun showLoadingDialog(activity: FragmentActivity) {
        if (loadingDialog == null) {
            val dialog = LuxToast.createLoadingDialog(activity)
            loadingDialog = dialog
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        if (loadingDialog === dialog) {
                            loadingDialog?.dismiss()
                            loadingDialog = null
                        }
                    }
                }
            })
        }
        loadingDialog!!.show()
    }

    /**
     * Only a showing dialog is dismissed and released. A hidden one stays held and is shown again
     * by the next showLoadingDialog.
     */
    private fun dismissDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }


    /**
     * 表情发消息
     */
    fun onInputEvent(data: EmojiData) {
        // Types 0 and 4 send the emoji tag as text when it is non-null. Type 2 sends the sticker
        // URL and tag through the network request path. Any other type only shows a toast.
        // textSendResult receives the outcome for types 0, 4 and 2.
        if (!checkMsgAuthority()) return
        when (data.emojiType) {
            0, 4 -> {
                data.emojiSearch.tag?.let {
                    val result = sendTextMessage(it)
                    textSendResult.post(result)
                }
            }
            2 -> {
                val stickerUrl = data.emojiSearch.stickerUrl
                val tag = data.emojiSearch.tag
                val request = DynamicStickerRequest(sessionId, stickerUrl, tag)
                sendMessageForNet(request, true, object : ResultCallback {
                    override fun onResult(bool: Boolean) {
                        textSendResult.post(bool)
                    }

                    override fun onFailure(e: Throwable?) {
                        textSendResult.post(false)
                    }
                })
            }
            else -> {
                LuxToast.showText("暂不支持的消息类型")
            }
        }
    }


    /**
     * The entries leave the in-memory list and messageFilter, the deletion is posted, and then
     * each is deleted from the IM database.
     */
    fun deleteMessages(list: List<IMMessageBase>) {
        messages.removeAll(list)
        messageFilter.removeAll(list)
        deletedMessages.post(list)
        //从IM数据库删除
        for (base in list) {
            IMService.getInstance().msgService.deleteMessage(base.imMessage)
        }
    }


    /**
     * A null or empty uuid returns null without scanning. Otherwise the newest entry with that
     * msgUuid is returned.
     */
    fun findMessageByUuid(uuid: String?): IMMessageBase? {
        if (uuid == null || uuid.isEmpty()) return null
        for (i in messages.indices.reversed()) {
            val base = messages[i]
            if (uuid == base.msgUuid) {
                return base
            }
        }
        return null
    }

    /**
     * 查找22号舞蹈消息
     */
    fun findOrderMessage22(orderUuid: String?): IMMessageBase? {
        if (orderUuid == null || orderUuid.isEmpty()) return null
        for (i in messages.indices.reversed()) {
            val base = messages[i]
            if (base.msgAttachment is UIPattern22Model) {
                val model = base.msgAttachment as UIPattern22Model
                if (model.isNormalMsg && orderUuid == model.orderUuid) {
                    return base
                }
            }
        }
        return null
    }

    /**
     * 查找30号舞蹈消息
     */
    fun findOrderMessage30(orderUuid: String?): IMMessageBase? {
        if (orderUuid == null || orderUuid.isEmpty()) return null
        for (i in messages.indices.reversed()) {
            val base = messages[i]
            if (base.msgAttachment is UIPattern30Model) {
                val model = base.msgAttachment as UIPattern30Model
                if (model.isNormalMsg && orderUuid == model.orderUuid) {
                    return base
                }
            }
        }
        return null
    }

    /**
     * Applies a game-invite update from outside the normal receive path. It checks session and
     * type, records the message in messageFilter and posts only the converter's result; the
     * message list is never changed.
     */
    fun handleGameInviteUpdate(msg: IMessage) {
        if (msg.sessionId != sessionId) return
        if (msg.attachment !is GameInvitePatternModel) return
        val base = IMMessageHelper.convertMessage(msg)
        if (base != null) {
            //新消息加入去重列表
            if (messageFilter.filterNew(base) == null) return
            //游戏邀请消息，仅处理更新当前消息的动态数据
            val invite = gameInviteConverter.handleGameInvite(base)
            if (invite != null) {
                updatedMessages.post(listOf(invite))
            }
        }
    }

    /**
     * P2P sessions send the request as it is. Team sessions wrap its type and content in a
     * GroupMessageRequest with sessionId. Any other session type throws in debug builds and
     * otherwise logs and returns without calling the callback.
     */
    fun sendMessageForNet(request: MessageRequest?, toastOnFailure: Boolean, callback: ResultCallback?) {
        if (!checkMsgAuthority()) return
        if (request == null) {
            Logger2.error("$logTag , request is null")
            LuxToast.showText("请求出错")
            return
        }
        val observable = when (sessionTypeEnum) {
            SessionTypeEnum.P2P -> {
                MessageApi.sendCustomMessage(request)
            }
            SessionTypeEnum.Team -> {
                MessageApi.sendGroupCustomMessage(GroupMessageRequest(
                        sessionId, request.type, request.content))
            }
            else -> {
                if (EnvironmentService.getInstance().isDebug) {
                    throw IllegalStateException("${logTag} sendMessageForNet sessionType Error:${sessionTypeEnum}")
                } else {
                    Logger2.error("${logTag}, request sessionType Error:${sessionTypeEnum}")
                    return
                }
            }
        }
        // Success reports model == true. A failure wraps msg in an Exception for the callback and
        // shows msg as a toast only when toastOnFailure is set and msg is non-empty. A thrown
        // error is passed through as is.
        val subscriber = object : ResultSubscriber<Boolean>(toastOnFailure) {
            override fun onSuccess(model: Boolean) {
                super.onSuccess(model)
                if (sessionTypeEnum == SessionTypeEnum.P2P) {
                    TimelyTipHelper.showTipForRequest(sessionId, request)
                }
                callback?.onResult(model == true)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                callback?.onFailure(e)
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                if (toastOnFailure && !msg.isNullOrEmpty()) {
                    showToast(msg)
                }
                callback?.onFailure(Exception(msg))
            }
        }
        observable.subscribe(subscriber)
        // The subscriber is handed to register from the base view model after subscribing.
        register(subscriber)
    }


    /**
     * msgHelper is lateinit, so this and updateGroupInfo need initSession to have run first.
     */
    fun updateSessionInfo(sessionInfo: SessionInfo) {
        msgHelper.sessionInfo = sessionInfo
    }

    fun updateGroupInfo(groupInfo: GroupSettingInfo?) {
        msgHelper.groupSetting = groupInfo
    }


}
