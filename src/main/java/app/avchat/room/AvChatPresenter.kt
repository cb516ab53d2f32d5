package app.avchat.room

import android.app.Application
import app.avchat.AVChatEvent
import app.avchat.AvChatBaseViewModel
import app.avchat.callback.RoomCallback
import app.holder.Holder
import app.im.session2.allNotNull
import app.lux2.LuxToast
import avchat.signal.CallStopEvent
import com.bx.phoenix.PAVChatClient
import com.bx.soraka.trace.core.AppMethodBeat
import org.greenrobot.eventbus.EventBus
import session.MediaSessionHolder

/**
 * joinRoom must run before connectRoom, since connectRoom needs rtcEngine and returns false while
 * it is null.
 */
class AvChatPresenter(application: Application) : AvChatBaseViewModel(application) {

    val enabled = true
    var extraInfo2: String? = null

    /**
     * Creates the engine only when all six fields are set; otherwise rtcEngine is left unchanged
     * and this is still returned for chaining.
     */
    fun joinRoom(): AvChatPresenter {
        AppMethodBeat.i(140678)
        if (allNotNull(
                channelId,
                extraInfo,
                peerName,
                ownerId,
                roomName,
                remoteView
            )
        ) {
            // 1: 语音通话，2: 视频通话
            val flag =
                if (isAudioCall) 1 else 2
            // The !! assertions rely on the allNotNull check above; extraInfo2 may still be null.
            rtcEngine = PAVChatClient.createRoom(
                channelId!!, peerName!!, ownerId!!, flag,
                roomName!!, extraInfo2
            )
        }
        AppMethodBeat.o(140678)
        return this
    }

    override fun onUserLeft(roomId: String, accId: String) {
        AppMethodBeat.i(140694)
        AppMethodBeat.o(140694)
    }

    override fun onDisconnect(roomId: String, userId: String?, reason: String?) {
        AppMethodBeat.i(140691)
        // Observers get the event before resources are released.
        eventRelay?.postValue(
            AVChatEvent(
                2
            )
        )
        releaseResource()
        AppMethodBeat.o(140691)
    }

    /**
     * Blocks the call only when another session is running whose type is not "AVChatUI"; no
     * session, or an idle one, allows it.
     */
    fun canStartCall(): Boolean {
        AppMethodBeat.i(140696)
        val session = MediaSessionHolder.getInstance().session
        if (session != null && session.isRunning && "AVChatUI" != session.sessionType) {
            LuxToast.show("请先关闭" + session.sessionName)
            AppMethodBeat.o(140696)
            return false
        }
        AppMethodBeat.o(140696)
        return true
    }

    /**
     * Returns true once doAgree is issued, before its callback reports success; a later failure
     * posts an event and hangs up.
     */
    fun connectRoom(): Boolean {
        AppMethodBeat.i(140685)
        if (!canStartCall()) {
            hangUp()
            AppMethodBeat.o(140685)
            return false
        }
        EventBus.getDefault().post(CallStopEvent())
        EventBus.getDefault().post(Holder(channelId))
        rtcEngine?.apply {
            setLocalView(channelId!!, extraInfo!!, remoteView!!)
                .setRemoteView(localUid, remoteUid, localView!!)
                .setTimeout(60000L, true)
            PAVChatClient.doAgree(this, object : RoomCallback {
                override fun onRoomCallback(
                    isSuccess: Boolean,
                    roomId: String?,
                    userId: String?,
                    errCode: String?
                ) {
                    AppMethodBeat.i(140663)
                    if (!isSuccess) {
                        eventRelay?.postValue(
                            AVChatEvent(
                                10
                            )
                        )
                        hangUp()
                    }
                    AppMethodBeat.o(140663)
                }
            })
            // Set before the agree callback reports success.
            isConnected = true
            AppMethodBeat.o(140685)
            return true
        }
        AppMethodBeat.o(140685)
        return false
    }

    /**
     * isFromDisconnect is not read here.
     */
    override fun hangUp(isFromDisconnect: Boolean) {
        AppMethodBeat.i(140687)
        // The record callback is detached before resources are released.
        rtcEngine?.setRecordCallback(null)
        EventBus.getDefault().post(Holder(channelId))
        releaseResource()
        AppMethodBeat.o(140687)
    }

    /**
     * Refuses only when the identifying fields are set, but always posts the stop events and
     * releases resources.
     */
    fun endCall2() {
        AppMethodBeat.i(140681)
        if (allNotNull(channelId, peerName, ownerId, roomName)) {
            // 1: 语音通话，2: 视频通话
            val flag =
                if (isAudioCall) 1 else 2
            PAVChatClient.doRefuse(
                channelId!!,
                peerName!!,
                ownerId!!,
                flag,
                roomName!!,
                null
            )
        }
        EventBus.getDefault().post(CallStopEvent())
        EventBus.getDefault().post(Holder(channelId))
        releaseResource()
        AppMethodBeat.o(140681)
    }

    /** The peer hung up or refused: the screen closes as on a disconnect. */
    override fun onRefusedOrHangUp(roomId: String, userId: String, reason: String?) {
        onDisconnect(roomId, userId, reason)
    }

    override fun onError(roomId: String, accId: String?) {
        onDisconnect(roomId, accId, null)
    }

    /**
     * Always true, since enabled is a constant.
     */
    override fun isMediaReady(): Boolean {
        return enabled
    }
}
