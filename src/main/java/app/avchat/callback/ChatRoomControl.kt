/*
 * Control surface for one audio/video chat room. It attaches event listeners and result callbacks,
 * joins the channel, and places local and remote views. It also toggles the camera, microphone,
 * speaker and recording. Several methods return the room itself, so those calls can be chained.
 */
package app.avchat.callback

import android.view.View
import callback.ViewCallback

interface ChatRoomControl {
    /** Makes listener the one that receives this room's events; returns the room. */
    fun bindListener(listener: ChatEventListener): ChatRoomControl

    /** Answers the peer's request to switch the call's mode; true when the answer was sent. */
    fun replyVideoRequest(agree: Boolean): Boolean

    /**
     * The parameter is nullable here, while bindListener and addListener require a listener.
     */
    fun setListener(listener: ChatEventListener?): ChatRoomControl

    fun addListener(listener: ChatEventListener): ChatRoomControl

    /**
     * The timeout is given in whole seconds as a Long.
     */
    fun setTimeout(timeoutInSecond: Long, playSound: Boolean): ChatRoomControl

    fun joinChannel(mediaTypeConstant: Long, audioSceneConstant: Long, muted: Boolean): ChatRoomControl

    fun setLocalView(channelId: String, uid: String, view: View): ChatRoomControl

    fun setRemoteView(channelId: String, uid: String, view: View): ChatRoomControl

    fun swapViews(first: View, second: View, callback: ViewCallback?)

    /**
     * The callback defaults to null, so callers may omit it.
     */
    fun replaceView(viewTag: String, view: View, callback: ViewCallback? = null)

    fun clearRoomCallback(callback: RoomCallback?)

    fun addRoomCallback(callback: RoomCallback?)

    fun removeRoomCallback(callback: RoomCallback?)

    fun setCallback(callback: RoomCallback?)

    fun setStatsCallback(callback: RoomCallback?)

    fun setRecordCallback(callback: RoomCallback?)

    /**
     * Each toggle returns a Boolean instead of the room, so it cannot be chained.
     */
    fun setCameraEnabled(enabled: Boolean): Boolean

    fun setMicEnabled(enabled: Boolean): Boolean

    fun setSpeakerEnabled(enabled: Boolean): Boolean

    fun switchHandsFree(enable: Boolean, callback: RoomCallback? = null)

    fun sendCommand(key: String, data: Int, channel: String, callback: RoomCallback?)

    fun setRecording(invite: Boolean, callback: RoomCallback?)
}
