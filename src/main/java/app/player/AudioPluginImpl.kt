/*
 * Each action looks up the room driver's audio component afresh. If the component is missing, it
 * fails the caller with code 50001 and does nothing else. Otherwise it hands the component a new
 * Outcome, so the component's success or error reaches the caller's PluginCallback. Messages from
 * the component run the other way: onMessage casts each payload to the type its message carries
 * and forwards it to the attached listener. Received audio frames are also passed back through the
 * driver as MIX_BUFFER_READY.
 */
package app.player

import app.audio2.AudioMixBuffer
import app.audio2.StreamUserInfo
import app.sona.listener.ListenerAttachable
import app.sona.listener.SpeakerEventListener
import app.sona.plugin.AudioPlugin
import app.sona.plugin.PluginCallback
import app.stream.SoundLevelInfoEntity
import app.stream.StreamEntity
import app.user3.RoomDriver
import callback.ViewCallback
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.entity.PluginEnum
import config.ConnectionConfig

/**
 * The room's AUDIO plugin: this user's stream and the room's sound. startRecording publishes the
 * user's stream and enableSpeaker stops publishing it; disableSpeaker plays the room's streams and
 * stopRecording stops playing them; setMicMuted(true) turns the microphone on. Sound levels, captured
 * frames, interruptions and stream changes go to the SpeakerEventListener.
 */
class AudioPluginImpl(private val roomDriver: RoomDriver) : BasePlugin(), AudioPlugin {

    /**
     * Set by attach and cleared by reset; while it is null, every listener?. call in onMessage
     * drops its event.
     */
    private var listener: SpeakerEventListener? = null

    override fun attach(listener: ListenerAttachable?) {
        // An object that is not a SpeakerEventListener throws ClassCastException here; null
        // detaches the listener.
        this.listener = listener as SpeakerEventListener?
    }

    override fun startRecording(callback: PluginCallback?) {
        val audio = roomDriver.getAudioComponent() ?: return notReady(callback)
        val streamId = roomDriver.acquire(ConnectionConfig::class.java)?.streamConfig?.streamId
        // A missing ConnectionConfig, a missing streamConfig or an empty id all end here with
        // 60001, and nothing is pushed.
        if (streamId.isNullOrEmpty()) {
            callback?.onFailure(60001, "推流失败")
            return
        }
        audio.pushStream(streamId, Outcome(callback))
    }

    override fun enableSpeaker(callback: PluginCallback?) {
        val audio = roomDriver.getAudioComponent() ?: return notReady(callback)
        audio.stopPushStream(Outcome(callback))
    }

    override fun disableSpeaker(callback: PluginCallback?) {
        val audio = roomDriver.getAudioComponent() ?: return notReady(callback)
        audio.pullStream(Outcome(callback))
    }

    override fun stopRecording(callback: PluginCallback?) {
        val audio = roomDriver.getAudioComponent() ?: return notReady(callback)
        audio.stopPullStream(Outcome(callback))
    }

    /** The room's caller (SongRoomEntryManager.setMute) passes !mute: true turns the microphone on. */
    override fun setMicMuted(isMute: Boolean, callback: PluginCallback?) {
        val audio = roomDriver.getAudioComponent() ?: return notReady(callback)
        // The flag goes to switchMic unchanged.
        audio.switchMic(isMute, Outcome(callback))
    }

    private fun notReady(callback: PluginCallback?) {
        // With a null callback the failure is not reported anywhere.
        callback?.onFailure(50001, "房间状态不对")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        // A payload of the wrong type throws ClassCastException before the listener is reached;
        // message types not listed here are ignored.
        when (msgType) {
            ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO ->
                listener?.onSoundLevelInfo(message as List<SoundLevelInfoEntity>)
            ComponentMessage.AUDIO_RECEIVE_FRAME -> {
                val buffer = message as AudioMixBuffer
                // The listener is called before the buffer is dispatched below.
                listener?.onAudioFrameDetected(buffer)
                // the mixer may apply the user's voice effect to the buffer in place
                roomDriver.dispatchMessage(ComponentMessage.MIX_BUFFER_READY, buffer)
            }
            ComponentMessage.AUDIO_MICROPHONE_INTERRUPT -> listener?.onMicrophoneInterrupt(message as Boolean)
            ComponentMessage.AUDIO_ERROR -> listener?.onAudioError(message as Int)
            ComponentMessage.AUDIO_DISCONNECT -> listener?.onDisconnect()
            ComponentMessage.AUDIO_RECONNECT -> listener?.onReconnect()
            ComponentMessage.AUDIO_REV_ADD_STREAM -> listener?.onSpeakerSpeaking(1, entity(message as StreamUserInfo))
            ComponentMessage.AUDIO_REV_REMOVE_STREAM -> listener?.onSpeakerSilent(0, entity(message as StreamUserInfo))
            else -> {}
        }
    }

    private fun entity(stream: StreamUserInfo): StreamEntity {
        // roomId is read again on each stream event and is null when the driver holds no
        // ConnectionConfig; the user and stream ids come from the payload.
        val roomId = roomDriver.acquire(ConnectionConfig::class.java)?.roomId
        return StreamEntity(stream.userId, stream.userName, roomId, stream.streamId)
    }

    override fun getPluginType(): PluginEnum = PluginEnum.AUDIO

    override fun reset() {
        super.reset()
        // After reset no events reach a listener until attach is called again.
        listener = null
    }

    /** Reports a component call's outcome to the plugin's caller. */
    private class Outcome(private val callback: PluginCallback?) : ViewCallback {
        override fun onSuccess() {
            callback?.onSuccess()
        }

        override fun onError(code: Int, message: String?) {
            callback?.onFailure(code, message)
        }
    }
}
