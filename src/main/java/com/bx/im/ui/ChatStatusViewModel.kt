/*
 * Tracks typing state in a chat in both directions and merges it with the other side's presence
 * for display. Local input goes through onInputChanged, which sends an editing signal through
 * sendEditStatus and schedules a main-thread message that sends a stop signal after a pause.
 * Incoming signals arrive through onEditStatusReceived, which stores them in editStatusSource and
 * schedules a message that later turns a stale editing state into idle. updateUserState feeds
 * userStateSource, and DisplayStatusMediator combines both sources into displayStatus.
 * setSessionId must be called first, since input and incoming signals are dropped while sessionId
 * is empty.
 */
package com.bx.im.ui

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.im.status.DisplayStatus
import app.im.status.StatusNaviViewModel
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.baseim.userstate.ImUserStateEnum
import com.bx.im.notification.EditStatus
import com.bx.im.repository.model.AnotherUserInfo
import com.velvatra.imservice.IMService
import app.im.UserStateCache
import logging.Logger2
import app.im.notify.EditStatusHandler
import app.im.notify.createNotification
import app.timesync.TimeSync
import app.user2.UserManager
import app.roomstate.UserStateConverter

class ChatStatusViewModel(application: Application) :
    StatusNaviViewModel(application) {
    /**
     * Latest edit status received from the other side, replaced only by a signal that is not older
     * or by renewEditStatus.
     */
    private val editStatusSource = MutableLiveData<EditStatus>()
    /**
     * Presence state plus the text shown for it, as built in updateUserState.
     */
    private val userStateSource = MutableLiveData<Pair<ImUserStateEnum, String>>()
    val displayStatus: LiveData<DisplayStatus> =
        DisplayStatusMediator(this)
    /**
     * Id of the other side of the chat: target of outgoing signals and required sender of incoming
     * ones; empty means no chat is bound.
     */
    private var sessionId = ""

    /**
     * Last signal this side sent; its op (1 editing, 0 stopped) keeps the same signal from being
     * sent twice in a row.
     */
    private var editStatus: EditStatus? = null
    private val notificationObserver =
        EditStatusHandler(this)


    //毫秒为单位
    private val idleDelayMs = 15000L
    private val editWindowMs = 15000L //连续输入持续时间超过该时长，停止广播，避免消耗流量
    /**
     * Quiet time after the last keystroke before a stop signal is sent.
     */
    private val typingTimeoutMs = 3000L
    /**
     * Time of the first keystroke of the current burst, or 0 when no burst is running.
     */
    private var firstEditTime = 0L
    /**
     * Runs on the main looper, so both timers touch LiveData on the main thread; message 0 expires
     * a received editing state, message 1 ends local typing.
     */
    private val handlerLazy = lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    0 -> {
                        renewEditStatus()
                    }
                    1 -> {
                        firstEditTime = 0
                        stopEditing()
                    }
                }
            }
        }
    }

    init {
        CustomNotificationManager.getInstance().addListener(notificationObserver)
    }
    fun hasSessionId(): Boolean {
        return sessionId.isNotEmpty()
    }

    /**
     * Acts only if something was sent before and a session is bound; stopEditing then skips the
     * send when the last signal was already a stop.
     */
    fun refreshEditingState(){
        editStatus?.also {
            if (hasSessionId()) {
                stopEditing()
            } else {
                return
            }
        }
    }

    val handler: Handler
        get() = handlerLazy.value

    fun getSessionId() : String{
        return sessionId
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    /**
     * For example, keystrokes at 0 s, 1 s and 2 s send one op-1 signal at 0 s, because later
     * keystrokes see the stored op 1; message 1 is pushed back to 5 s, where a stop signal is sent
     * and the burst resets.
     */
    fun onInputChanged(editable: Editable?) {
        if (!hasSessionId()) return
        // True for a null or empty editable, so clearing the field stops editing at once.
        if ((editable?.isEmpty() != false)) {
            firstEditTime = 0
            stopEditing()
        } else {
            if (firstEditTime == 0L) firstEditTime = System.currentTimeMillis()
            //handler延迟3s发，每输入一个字符就移除一次，说明还在编辑
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, typingTimeoutMs)
            if (System.currentTimeMillis() - firstEditTime <= editWindowMs && editStatus?.op != 1) {
                sendEditStatus(true)
            }
        }
    }

    /**
     * Runs 15 s after the last accepted signal: an editing state becomes idle with its time moved
     * forward by 15 s, e.g. 1000 becomes 16000, so onEditStatusReceived then drops any signal
     * stamped before 16000.
     */
    fun renewEditStatus() {
        val value = editStatusSource.value
        if (value?.op == 1) {
            editStatusSource.value =
                EditStatus(
                    value.from,
                    value.to,
                    value.time + idleDelayMs,
                    0
                )
        }
    }

    /**
     * Cancels the pending timeout; a stop signal goes out unless the last one sent was already a
     * stop, so a null editStatus also sends one.
     */
    fun stopEditing() {
        handler.removeMessages(1)
        if (editStatus?.op == 0) {
            return
        }
        sendEditStatus(false)
    }

    /**
     * The null-or-empty check drops signals while no session is bound. An older time than the
     * stored one is ignored, an equal one is accepted, and when nothing is stored the MIN_VALUE
     * default lets it through. Each accepted signal restarts the 15 s expiry.
     */
    fun onEditStatusReceived(editStatus: EditStatus) {
        if (sessionId == editStatus.from) {
            if (editStatus.from.isNullOrEmpty()) return
            if ((editStatusSource.value?.time
                    ?: Long.MIN_VALUE) > editStatus.time
            ) return
            editStatusSource.value = editStatus
            val handler = handler
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, idleDelayMs)
        }
    }


    /**
     * A null userInfo changes nothing. ONLINE shows timeHint, NONE shows timeHint when it is not
     * empty and otherwise the state's description, and other states show their description. The
     * cache is written only when a session id is set.
     */
    fun updateUserState(userInfo: AnotherUserInfo?) {
        if (userInfo != null) {
            val imUserStateEnum = UserStateConverter.convert(userInfo)
            val statusDesc = when (imUserStateEnum) {
                ImUserStateEnum.ONLINE -> userInfo.timeHint
                ImUserStateEnum.NONE -> if (!userInfo.timeHint.isNullOrEmpty()) userInfo.timeHint else imUserStateEnum.describe
                else -> imUserStateEnum.describe
            }
            userStateSource.value = Pair(imUserStateEnum, statusDesc)

            val sessionId = sessionId
            if (sessionId.isNotEmpty()) {
                UserStateCache.getInstance().putState(sessionId, imUserStateEnum)
                UserStateCache.getInstance().markPending(sessionId)
            }
        }
    }

    /**
     * Returns without sending or storing anything when the own account id is missing. The status
     * is stored before sending, so the op checks in onInputChanged and stopEditing see it at once;
     * its time comes from TimeSync, not the device clock.
     */
    fun sendEditStatus(isEditing: Boolean) {
        val myAccId = UserManager.getInstance().getAccId()
        if (myAccId.isNullOrEmpty()) return
        editStatus = EditStatus(
            myAccId,
            sessionId,
            TimeSync.now(),
            if (isEditing) 1 else 0
        )
        val customNotification = createNotification(
            editStatus!!,
            "1113",
            myAccId,
            sessionId
        )
        val im = IMService.getInstance()
        im.getNotificationService().sendCustomNotification(customNotification)
        Logger2.log("CustomNotification send:" + customNotification.getContent())
    }


    /**
     * Reading handler here creates it if it was never used, then drops both pending timers so none
     * fires after the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        CustomNotificationManager.getInstance().removeListener(notificationObserver)
        handler.removeCallbacksAndMessages(null)

    }

    /**
     * Rebuilds one DisplayStatus whenever either source changes, keeping the other half from the
     * current value.
     */
    class DisplayStatusMediator constructor(private val owner: ChatStatusViewModel) :
        MediatorLiveData<DisplayStatus>() {

        init {
            addSource(owner.editStatusSource, EditStatusObserver(this))
            addSource(owner.userStateSource, UserStateObserver(this))
        }

        /**
         * Emits only when the new status differs from the current one, so an identical update does
         * not notify observers.
         */
        @MainThread
        private fun updateDisplayStatus(preValue: DisplayStatus, newStatus: DisplayStatus) {
            val value = value
            if (value == null || value != newStatus) {
                setValue(newStatus)
            }
        }

        class EditStatusObserver (private val mediator: DisplayStatusMediator) :
            Observer<EditStatus> {

            override fun onChanged(data: EditStatus?) {
                if (data != null) {
                    // Before the first emission the base status takes the owner's sessionId at
                    // that moment; later changes to sessionId are not carried into it.
                    val value = mediator.value ?: DisplayStatus(mediator.owner.sessionId)
                    // Op 1 maps to EDITING and every other op to IDLE, so the op 0 set by
                    // renewEditStatus shows as idle.
                    val newStatus = DisplayStatus(
                        value.sessionId,
                        value.onlineStatusPair,
                        if (data.op == 1) EditStatusEnum.EDITING else EditStatusEnum.IDLE
                    )
                    mediator.updateDisplayStatus(value, newStatus)
                }
            }
        }

        class UserStateObserver (private val mediator: DisplayStatusMediator) :
            Observer<Pair<ImUserStateEnum, String>> {

            override fun onChanged(data: Pair<ImUserStateEnum, String>?) {
                if (data != null) {
                    val value = mediator.value ?: DisplayStatus(mediator.owner.sessionId)
                    val newStatus =
                        DisplayStatus(value.sessionId, data, value.editStatusEnum)
                    mediator.updateDisplayStatus(value, newStatus)
                }
            }
        }

    }

}
