package app.avchat.callback

import android.view.View
import e80.b

/**
 * Setup methods return a ChatRoomControl so calls can be chained; the view, callback and toggle
 * methods cannot be chained.
 */
interface ChatRoomControl {
    fun setListener(listener: ChatEventListener): ChatRoomControl

    fun addListener(listener: ChatEventListener): ChatRoomControl

    /**
     * The timeout is given in seconds, not milliseconds.
     */
    fun setTimeout(timeoutInSecond: Long, playSound: Boolean): ChatRoomControl

    fun joinChannel(mediaTypeConstant: Long, audioSceneConstant: Long, muted: Boolean): ChatRoomControl

    fun setLocalView(channelId: String, uid: String, view: View): ChatRoomControl

    fun setRemoteView(channelId: String, uid: String, view: View): ChatRoomControl

    fun swapViews(first: View, second: View, callback: b?)

    /**
     * callback defaults to null, so it can be left out.
     */
    fun replaceView(viewTag: String, view: View, callback: b? = null)

    fun clearRoomCallback(callback: RoomCallback?)

    fun addRoomCallback(callback: RoomCallback?)

    fun removeRoomCallback(callback: RoomCallback?)

    /**
     * Every callback parameter accepts null.
     */
    fun setCallback(callback: RoomCallback?)

    fun setStatsCallback(callback: RoomCallback?)

    fun setRecordCallback(callback: RoomCallback?)

    fun setCameraEnabled(enabled: Boolean): Boolean

    fun setMicEnabled(enabled: Boolean): Boolean

    fun setSpeakerEnabled(enabled: Boolean): Boolean

    fun switchHandsFree(enable: Boolean, callback: RoomCallback? = null)

    fun sendCommand(key: String, data: Int, channel: String, callback: RoomCallback?)

    fun setRecording(invite: Boolean, callback: RoomCallback?)
}
