/*
 * Base view model for audio/video calls that keeps part of its call state (chat type, in-session
 * flag, target id) in the shared ChatState singleton and drives an rtc control object for mic,
 * speaker, camera and video views. Room events arrive through the ChatEventListener callbacks and
 * turn into chat type switches, a confirm dialog, or endCall/hangUp, while AVChatEvent values are
 * posted to observers through eventRelay. The constructor registers an account listener and a
 * session-close handler. releaseResource, run from onCleared, removes both and resets the shared
 * state. Subclasses supply hangUp.
 */
package app.avchat

import android.app.Application
import android.app.Dialog
import android.os.SystemClock
import android.text.TextUtils
import android.view.TextureView
import com.bx.baseim.AvChatWindowManager
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.android.audioservice.ActionType
import com.velvatra.imservice.constant.AVChatType
import com.velvatra.lux.utils.getString
import app.avchat.callback.ChatEventListener
import app.avchat.callback.ChatRoomControl
import app.avchat.callback.RoomCallback
import app.user2.UserManager
import app.im.StringIds
import app.im.convert2.ChatState
import androidx.lifecycle.MutableLiveData
import app.lux2.LuxToast
import app.fragments.FragmentUtils
import app.audio3.AudioFocusManager
import account3.AccountStateListener
import ui.dialog2.AlertDialogHelper
import callback.ViewCallback
import logging.Logger2
import session.ActionCallback as CloseResult
import session.MediaSessionHolder
import session.ActionSession as SessionCloseHandler
import lifecycle.AppLifecycleManager

/**
 * Base ViewModel for audio/video calls.
 * Handles shared state, event relay, and basic call controls.
 */
abstract class AvChatBaseViewModel(application: Application) :
    BXBaseViewModel(application), ChatEventListener {

    /**
     * Log tag used by init and releaseResource; it is taken from EventHolder's class name.
     */
    private val tag = EventHolder::class.java.simpleName

    var peerName: String? = null

    var ownerId: String? = null

    var roomName: String? = null

    var extraInfo: String? = null

    var callId: String? = null

    /** Ends an active call when the account logs out. */
    private val loginListener = object : AccountStateListener {
        override fun onLogin(sender: IAccountService?, type: LoginType?) {}

        // A logout only matters during an active call, where endCall posts event 3 and hangs up as
        // a disconnect.
        override fun onLogout(sender: IAccountService?) {
            AppMethodBeat.i(136647)
            if (!isCallActive) {
                AppMethodBeat.o(136647)
                return
            }
            endCall()
            AppMethodBeat.o(136647)
        }

        override fun onUpdated(sender: IAccountService?) {}
    }

    /** Refuses to let a live session close while this call is running. */
    private val closeActionHandler = object : SessionCloseHandler {

        override fun getSessionName(): String {
            AppMethodBeat.i(136651)
            // Picks a label per chat type, with a fallback for null or any other type; doAction
            // puts this label into its refusal message.
            val s = when (chatType) {
                AVChatType.VIDEO -> "视频通话"
                AVChatType.AUDIO -> "语音通话"
                else -> "音视频通话"
            }
            AppMethodBeat.o(136651)
            return s
        }

        override fun getSessionType(): String = "AVChatUI"

        override fun isRunning(): Boolean {
            AppMethodBeat.i(136653)
            val b = isCallActive
            AppMethodBeat.o(136653)
            return b
        }

        // Refuses with code -1 only when a CLOSE action for session type "live" arrives during an
        // active call; every other case, including a null action type, replies 0 with an empty
        // message, and a null closeResult gets no reply at all.
        override fun doAction(closeResult: CloseResult?) {
            AppMethodBeat.i(136652)
            if (closeResult?.actionType() == ActionType.CLOSE
                    && TextUtils.equals(closeResult.callSessionType(), "live")
                    && isCallActive
            ) {
                closeResult.result(-1, "请先关闭${getSessionName()}")
                AppMethodBeat.o(136652)
                return
            }
            closeResult?.result(0, "")
            AppMethodBeat.o(136652)
        }
    }

    /**
     * The single dialog created by onUserLeft, kept so a second one is not stacked and so
     * releaseResource can dismiss it.
     */
    private var confirmDialog: Dialog? = null

    open fun isMediaReady(): Boolean = false

    /** Mic enabled state. */
    var micEnabled: Boolean = false

    /** Speaker enabled state. */
    private var speakerEnabled: Boolean = false

    /** Channel identifier, mirrored into the shared call state. */
    var channelId: String? = null
        set(value) {
            // Writing through to ChatState means releaseResource's null assignment also clears the
            // shared target id.
            field = value
            ChatState.getInstance().setTargetId(value)
        }

    /** Local user id, "uid_1" while unset. */
    var localUid: String = ""
        get() {
            // Assigning "" brings the "uid_1" fallback back, so readers never see an empty local
            // id.
            if (field.isEmpty()) {
                return "uid_1"
            }
            return field
        }

    /** IM account of the signed-in user, "" while signed out. */
    val localAccId: String
        get() = UserManager.getInstance().accId ?: ""

    /** Remote user id. */
    var remoteUid: String = ""
        get() {
            if (field.isEmpty()) {
                return ""
            }
            return field
        }

    /** Rtc real time audio/video control; this view model is bound as its listener. */
    var rtcEngine: ChatRoomControl? = null
        set(value) {
            // Stores whatever bindListener returns rather than the argument itself; assigning null
            // stays null without binding.
            field = value?.bindListener(this)
        }

    /** Event stream published to activity observers. */
    var eventRelay: MutableLiveData<AVChatEvent>? = null
        private set

    /**
     * Until this runs, every eventRelay?.setValue call is a no-op; calling it again replaces the
     * LiveData, so observers of the old instance get nothing more.
     */
    fun initEventRelay() {
        eventRelay = MutableLiveData()
    }

    // region Call State
    /** Chat type of the current session; switching it also sets speaker and mic. */
    var chatType: AVChatType?
        get() = ChatState.getInstance().chatType
        set(value) {
            // VIDEO turns speaker and mic on, and any other value, null included, turns both off.
            // The mic flag only changes if the engine accepts the call, so with no engine
            // micEnabled keeps its old value.
            ChatState.getInstance().setChatType(value)
            if (value == AVChatType.VIDEO) {
                setSpeakerEnabled(true)
                setMicEnabled(true)
            } else {
                setSpeakerEnabled(false)
                setMicEnabled(false)
            }
        }

    val isAudioCall: Boolean
        get() = chatType == AVChatType.AUDIO

    /** Flag indicating whether a call is active. */
    var isCallActive: Boolean
        get() = ChatState.getInstance().isInSession()
        set(value) {
            ChatState.getInstance().setInSession(value)
        }

    /** Marks whether the call has been established. */
    var isConnected: Boolean = false
        set(value) {
            // getConnectStartTime stamps the time itself when it is still zero, so the branch body
            // only runs if that read left it zero. Setting false never resets the stamp.
            if (value && getConnectStartTime() == 0L) {
                connectStartTime = SystemClock.elapsedRealtime()
            }
            field = value
        }

    /** Timestamp when the connection started. */
    private var connectStartTime: Long = 0L

    /**
     * Lazily stamps the clock on first read, so reading elapsedTime or startTimeBase before
     * connecting starts the clock early.
     */
    fun getConnectStartTime(): Long {
        if (0L == connectStartTime) {
            connectStartTime = SystemClock.elapsedRealtime()
        }
        return connectStartTime
    }

    /** A call is active but not connected yet. */
    val isRingingOutgoing: Boolean
        get() = isCallActive && !isConnected
    // endregion

    var remoteView: TextureView? = null
    var localView: TextureView? = null

    /**
     * Flipped on each successful swap in togglePlayView.
     */
    var viewsSwapped: Boolean = false

    init {
        Logger2.log(tag, "init")
        AccountService.getInstance().addAccountListener(loginListener)
        MediaSessionHolder.getInstance().register(closeActionHandler)
    }

    /**
     * Starts silenced and is flipped only by switchMicStatus.
     */
    var isSilenced: Boolean = true
        private set

    /** Speaker enabled state. */
    val isSpeakerEnabled: Boolean
        get() = speakerEnabled

    override fun onCleared() {
        super.onCleared()
        releaseResource()
    }

    /**
     * Null toggles the current state. Returns false when there is no engine or it refuses, and
     * micEnabled is then left as it was.
     */
    fun setMicEnabled(open: Boolean? = null): Boolean {
        val newState = open ?: !micEnabled
        val result = rtcEngine?.setMicEnabled(newState) ?: false
        if (result) {
            micEnabled = newState
        }
        return result
    }

    fun setSpeakerEnabled(open: Boolean? = null) {
        // Unlike the mic, the speaker flag is recorded even with no engine present.
        val newState = open ?: !speakerEnabled
        speakerEnabled = newState
        rtcEngine?.setSpeakerEnabled(newState)
    }

    /**
     * Always reports true, whether or not an engine received the recording change.
     */
    fun switchMicStatus(silence: Boolean? = null): Boolean {
        val newState = silence ?: !isSilenced
        this.isSilenced = newState
        rtcEngine?.setRecording(newState, null)
        return true
    }

    /**
     * Order matters: chatType = null still reaches the engine with speaker and mic off, and its
     * listeners are detached before the reference is dropped.
     */
    open fun releaseResource() {
        Logger2.log(tag, "releaseResource")
        AccountService.getInstance().removeAccountListener(loginListener)

        // Dismisses only when the owner activity is set and not finished, so dismiss is never
        // called for a dialog whose activity is already gone.
        if (confirmDialog?.ownerActivity != null && !FragmentUtils.isActivityFinished(confirmDialog?.ownerActivity)) {
            confirmDialog?.dismiss()
        }
        confirmDialog = null
        EventHolder.listener = null
        AvChatWindowManager.getInstance().dismiss()
        isCallActive = false
        channelId = null
        chatType = null
        rtcEngine?.apply {
            setStatsCallback(null)
            setListener(null)
        }
        rtcEngine = null
        isConnected = false
        MediaSessionHolder.getInstance().unregister(closeActionHandler)
        AudioFocusManager.releaseFocus()
    }

    override fun onConnected(roomId: String, accId: String?) {
        // The account id is ignored; only the room id is passed on.
        onRoomJoined(roomId)
    }

    /** The call room is joined: the call counts as connected from now. */
    open fun onRoomJoined(roomId: String) {
        isConnected = true
    }

    override fun onDisconnect(roomId: String, userId: String?, errorCode: String?) {
        endCall()
    }

    /**
     * Shows no dialog when there is no current activity or a confirm dialog is already showing.
     * The neutral button declines the request, and the positive button accepts it, shows a toast
     * and posts event 6.
     */
    override fun onUserLeft(roomId: String, userId: String) {
        val curActivity = AppLifecycleManager.getInstance().getCurrentActivity() ?: return
        if (confirmDialog?.isShowing == true) {
            return
        }
        val dialogBuilder = AlertDialogHelper.Builder(curActivity).apply {
            setTitle(getString(StringIds.dialogTitle))
            setMessage(getString(StringIds.dialogMessage))
            setNeutralButton(getString(StringIds.negativeText)) { dialog, _ ->
                run {
                    AppMethodBeat.i(136655)
                    dialog.dismiss()
                    respondToCallRequest(false)
                    AppMethodBeat.o(136655)
                }
            }
            setPositiveButton(getString(StringIds.positiveText)) { dialog, _ ->
                run {
                    AppMethodBeat.i(136666)
                    dialog.dismiss()
                    LuxToast.show(getString(StringIds.acceptToast))
                    respondToCallRequest(true)
                    // Event 6 is posted even when respondToCallRequest returned false.
                    eventRelay?.setValue(AVChatEvent(6))
                    AppMethodBeat.o(136666)
                }
            }
        }
        confirmDialog = dialogBuilder.create()
        confirmDialog?.ownerActivity = curActivity
        confirmDialog?.show()
    }

    /**
     * Window state 1 matches the audio value that notifyWindowState uses; event 5 follows the
     * switch.
     */
    override fun onUserAccepted(roomId: String, userId: String?) {
        chatType = AVChatType.AUDIO
        AvChatWindowManager.getInstance().switchChatType(1, true)
        eventRelay?.setValue(AVChatEvent(5))
    }

    override fun onRoomClosed(roomId: String, reason: String?) {
        // Unlike endCall, this posts event 2 and hangs up with isFromDisconnect left false.
        eventRelay?.setValue(AVChatEvent(2))
        hangUp()
    }

    override fun onStateChanged(roomId: String, code: String) {
        endCall()
    }

    override fun onTimeout(roomId: String) {
        endCall()
    }

    /**
     * A null engine yields false. The switch to video and window state 2 happen only when the
     * request is agreed and the engine returns true.
     */
    fun respondToCallRequest(agree: Boolean): Boolean {
        val replyResult = rtcEngine?.replyVideoRequest(agree)
        if (agree && replyResult == true) {
            chatType = AVChatType.VIDEO
            AvChatWindowManager.getInstance().switchChatType(2, true)
        }
        return replyResult ?: false
    }

    open fun endCall() {
        eventRelay?.setValue(AVChatEvent(3))
        hangUp(true)
    }

    abstract fun hangUp(isFromDisconnect: Boolean = false)

    /**
     * The remote view is keyed by channelId, or "" when it is null, and the local view by
     * localUid, or "uid_1" when unset.
     */
    fun bindPlayViews(playView: TextureView, selfPlayView: TextureView) {
        remoteView = playView
        localView = selfPlayView
        rtcEngine?.replaceView(channelId ?: "", playView)
        rtcEngine?.replaceView(localUid, selfPlayView)
    }

    /**
     * Returns without calling b when either view is missing, and b is never called without an
     * engine. The fields are swapped only in onSuccess, so on error the views stay as they were.
     */
    fun togglePlayView(b: ViewCallback? = null) {
        val remoteView = this.remoteView ?: return
        val localView = this.localView ?: return
        rtcEngine?.swapViews(remoteView, localView, object : ViewCallback {
            override fun onSuccess() {
                AppMethodBeat.i(136683)
                val temp = this@AvChatBaseViewModel.remoteView
                this@AvChatBaseViewModel.remoteView = this@AvChatBaseViewModel.localView
                this@AvChatBaseViewModel.localView = temp
                viewsSwapped = !viewsSwapped
                b?.onSuccess()
                AppMethodBeat.o(136683)
            }

            override fun onError(code: Int, reason: String?) {
                AppMethodBeat.i(136679)
                b?.onError(code, reason)
                AppMethodBeat.o(136679)
            }
        })
    }

    /**
     * cameraOn starts true, so the first call turns the camera off.
     */
    fun toggleCamera() {
        cameraOn = !cameraOn
        rtcEngine?.setCameraEnabled(cameraOn)
    }

    private var cameraOn: Boolean = true

    /**
     * Hands a RoomCallback to the engine through removeRoomCallback. On success it switches to
     * video, sets window state 2 and posts event 7; on failure nothing changes.
     */
    fun joinRtcRoom() {
        rtcEngine?.removeRoomCallback(object : RoomCallback {
            override fun onRoomCallback(isSuccess: Boolean, roomId: String?, userId: String?, errCode: String?) {
                AppMethodBeat.i(136671)
                if (!isSuccess) {
                    AppMethodBeat.o(136671)
                    return
                }
                chatType = AVChatType.VIDEO
                AvChatWindowManager.getInstance().switchChatType(2, true)
                eventRelay?.setValue(AVChatEvent(7))
                AppMethodBeat.o(136671)
            }
        })
    }

    /**
     * Base is one second before the connect stamp. Example: connected at 50,000 ms and now 65,000
     * ms gives base 49,000 and elapsed 16,000.
     */
    val elapsedTime: Long
        get() {
            val base = startTimeBase
            return SystemClock.elapsedRealtime() - base
        }
    val startTimeBase: Long
        get() = getConnectStartTime() - 1000

    /**
     * Setting AUDIO also turns speaker and mic off through the chatType setter.
     */
    fun switchToAudioCall() {
        chatType = AVChatType.AUDIO
        rtcEngine?.addRoomCallback(null)
    }

    /**
     * Only drops the references; the engine is not told.
     */
    fun clearViews() {
        remoteView = null
        localView = null
    }

    /**
     * Does nothing while the window is hidden. AUDIO maps to 1 and any other type to 2, and the
     * parameter shadows the chatType property. Reading startTimeBase stamps the connect time if it
     * is still unset.
     */
    fun notifyWindowState(isConnected: Boolean, isReceiver: Boolean, chatType: AVChatType) {
        val windowManager = AvChatWindowManager.getInstance()
        if (!windowManager.isShowing()) {
            return
        }
        val state = if (chatType == AVChatType.AUDIO) {
            1
        } else {
            2
        }
        windowManager.updateState(state, isConnected, startTimeBase, isReceiver)
    }
}
