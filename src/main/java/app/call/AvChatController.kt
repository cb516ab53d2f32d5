/*
 * Drives one audio or video call over a room service from PAVChatClient. startCall attaches the
 * local and remote views, joins the channel and sends the call command with callListener, whose
 * result leads to busy, rejected or hung-up handling. Each way of ending a call (endCall, hangUp,
 * cancelCall, onRefusedOrHangUp) picks AUDIO or VIDEO from isAudioCall, sends its CallSignal
 * notice and then calls releaseResource; all notices wait for isCallActive except the finished
 * notice in hangUp, which needs only isConnected. UI changes go out as AVChatEvent codes through
 * eventRelay, and each method returns at once when PatchDispatcher reports the call as supported.
 */
package app.call

import android.app.Application
import app.avchat.AVChatEvent
import app.avchat.AvChatBaseViewModel
import app.avchat.callback.RoomCallback
import app.im.StringIds
import app.im.session2.allNotNull
import app.lux2.LuxToast
import app.util.TimeUtils
import avchat.signal.CallSignal
import com.bx.phoenix.PAVChatClient
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.AVChatType
import com.velvatra.lux.utils.getString

class AvChatController(application: Application) : AvChatBaseViewModel(application) {
    /**
     * Public and writable; in this class it is read only through isMediaReady, which onError
     * passes on to notifyWindowState.
     */
    var connected2: Boolean = false
    private val callListener: RoomCallback

    init {
        AppMethodBeat.i(140845)
        // Built once per controller, so every sendCommand from startCall reports to the same
        // handler. A failed result emits event 10 and hangs up. A success stores roomId as ownerId
        // (an empty string when roomId is null), then errCode picks the follow-up: P_103 shows the
        // busy toast, P_104 treats the call as rejected, and P_105 treats it as hung up by the
        // peer. Any other code, including null, does nothing more.
        callListener = object : RoomCallback {
            override fun onRoomCallback(isSuccess: Boolean, roomId: String?, userId: String?, errCode: String?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(isSuccess, roomId, userId, errCode), this, false, 631, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(140808)
                if (!isSuccess) {
                    eventRelay?.setValue(AVChatEvent(10))
                    hangUp()
                } else {
                    ownerId = roomId ?: ""
                    when (errCode) {
                        "P_103" -> showBusyToast(roomId)
                        "P_104" -> {
                            onPeerRejected(roomId)
                        }
                        "P_105" -> {
                            onPeerHungUp(roomId, userId)
                        }
                    }
                }
                AppMethodBeat.o(140808)
            }
        }
        AppMethodBeat.o(140845)
    }


    fun startCall() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 632, 0).isSupported) {
            return
        }
        AppMethodBeat.i(140820)
        // The new room service is stored in rtcEngine before the null check, so it replaces any
        // earlier engine even when the call cannot start.
        val rtcEngine = PAVChatClient.instance.newRoomService()
        this.rtcEngine = rtcEngine
        // localUid and localAccId are not part of this check; only the four listed values must be
        // non-null.
        if (allNotNull(channelId, remoteUid, remoteView, localView)) {
            // Mode code for sendCommand: 1 for an audio call, 2 for any other call.
            val current = if (isAudioCall) 1 else 2
            rtcEngine.setLocalView(localUid, localAccId, localView!!)
            rtcEngine.setRemoteView(channelId!!, remoteUid!!, remoteView!!)
            // Joins with limits of 20 000 ms and 60 000 ms, then sets a 60 000 ms timeout on the
            // chained command; sendCommand carries the mode and channelId and reports back to
            // callListener.
            rtcEngine.joinChannel(20 * 1000L, 60 * 1000L, true)
                    .setTimeout(60 * 1000L, true).sendCommand("IM_SDK", current, channelId!!, callListener)

        } else {
            // If any checked value is null, no channel is joined and only event 10 goes out.
            eventRelay?.setValue(AVChatEvent(10))
        }
        AppMethodBeat.o(140820)
    }

    fun showBusyToast(roomId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(roomId), this, false, 632, 6).isSupported) {
            return
        }
        AppMethodBeat.i(140839)
        LuxToast.show(getString(StringIds.peerBusyTip))
        AppMethodBeat.o(140839)
    }

    fun onPeerRejected(roomId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(roomId), this, false, 632, 7).isSupported) {
            return
        }
        AppMethodBeat.i(140842)
        // Emits event 8, then goes through cancelCall, so the canceled notice is sent only when
        // isCallActive.
        eventRelay?.setValue(AVChatEvent(8))
        cancelCall()
        AppMethodBeat.o(140842)
    }


    fun onPeerHungUp(roomId: String?, userId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(roomId, userId), this, false, 632, 8).isSupported) {
            return
        }
        AppMethodBeat.i(140844)
        // Emits event 9, then endCall clears the engine callback and sends the ended notice only
        // if the call is active.
        eventRelay?.setValue(AVChatEvent(9))
        endCall()
        AppMethodBeat.o(140844)
    }

    override fun endCall() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 632, 3).isSupported) {
            return
        }
        AppMethodBeat.i(140828)
        val chatType = if (isAudioCall) AVChatType.AUDIO else AVChatType.VIDEO
        rtcEngine?.setCallback(null)
        if (isCallActive) {
            CallSignal.notifyEnded(channelId, chatType.value)
        }
        releaseResource()
        AppMethodBeat.o(140828)
    }

    override fun hangUp(isFromDisconnect: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(isFromDisconnect), this, false, 632, 1).isSupported) {
            return
        }
        AppMethodBeat.i(140824)
        val chatType = if (isAudioCall) AVChatType.AUDIO else AVChatType.VIDEO
        // A connected call ends with a finished notice that carries its duration text. An
        // unconnected call only clears the engine callback and, if still active, sends a hung-up
        // notice.
        if (isConnected) {
            rtcEngine?.setRecordCallback(null)
            // The label is the call-interrupted text when the hang-up comes from a disconnect, and
            // the call-duration text otherwise.
            val disconnectStr = if (isFromDisconnect) "通话中断" else "通话时长"
            // elapsedTime is in milliseconds: 125 000 becomes 125 seconds for secondToPlayTime,
            // with the label and a space in front. The same string fills all three text slots of
            // notifyFinished.
            val duration = disconnectStr + " " + TimeUtils.secondToPlayTime((elapsedTime / 1000).toInt())
            CallSignal.notifyFinished(channelId, duration, duration, duration, chatType.value)
        } else {
            rtcEngine?.setCallback(null)
            if (isCallActive) {
                CallSignal.notifyHungUp(channelId, chatType.value)
            }
        }
        releaseResource()
        AppMethodBeat.o(140824)
    }

    /**
     * Media readiness comes only from connected2, which is separate from isConnected.
     */
    override fun isMediaReady(): Boolean = connected2

    override fun onRefusedOrHangUp(roomId: String, userId: String, reason: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(roomId, userId, reason), this, false, 632, 4).isSupported) {
            return
        }
        AppMethodBeat.i(140834)
        val chatType = if (isAudioCall) AVChatType.AUDIO else AVChatType.VIDEO
        // A connected call posts event 2 and goes through hangUp, which sends the finished notice
        // and releases. Otherwise event 1 is posted, and the refused notice goes out only if the
        // call is active. releaseResource runs after either branch.
        if (isConnected) {
            eventRelay?.setValue(AVChatEvent(2))
            hangUp()
        } else {
            eventRelay?.setValue(AVChatEvent(1))
            if (isCallActive) {
                CallSignal.notifyRefused(channelId, chatType.value)
            }
        }
        releaseResource()
        AppMethodBeat.o(140834)
    }

    override fun onError(roomId: String, accId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(roomId, accId), this, false, 632, 5).isSupported) {
            return
        }
        AppMethodBeat.i(140836)
        if (isConnected) {
            AppMethodBeat.o(140836)
            return
        }
        // After this runs once, the isConnected check above stops any repeat of event 4 and the
        // window-state notice.
        isConnected = true
        eventRelay?.setValue(AVChatEvent(4))
        // Uses the nullable chatType property, not a value derived from isAudioCall; the
        // window-state notice is skipped when chatType is null.
        chatType?.let {
            notifyWindowState(true, isMediaReady(), it)
        }

        AppMethodBeat.o(140836)
    }

    fun cancelCall() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 632, 2).isSupported) {
            return
        }
        AppMethodBeat.i(140826)
        val chatType = if (isAudioCall) AVChatType.AUDIO else AVChatType.VIDEO
        rtcEngine?.setCallback(null)
        if (isCallActive) {
            CallSignal.notifyCanceled(channelId, chatType.value)
        }
        releaseResource()
        AppMethodBeat.o(140826)
    }
}
