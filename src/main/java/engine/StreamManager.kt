package engine

import app.audio2.StreamUserInfo
import audio.AudioFlagStore
import audio.AudioSessionController
import audio.StreamHolder
import audio.stream.MixStreamController
import audio.stream.MultiStreamController
import com.velvatra.sona.component.internel.audio.AudioSession
import com.velvatra.sona.component.internel.audio.SteamType
import com.velvatra.sona.component.internel.audio.zego.ZegoAudio
import com.zego.zegoliveroom.ZegoLiveRoom

/**
 * The streams of a Zego audio room and what is done with them: the mixed stream (MIX), this
 * user's stream (LOCAL) and the others' (REMOTE, changed by AREMOTE/DREMOTE). Publishing, playing
 * and muting go to ZegoLiveRoom through the session's controller: one mixed stream (MIX) or each
 * stream apart (MULTI).
 */
class StreamManager(private val liveRoom: ZegoLiveRoom, private val roomId: String) : StreamHolder(), AudioFlagStore {

    private var owner: ZegoAudio? = null
    private var controller: AudioSessionController = MultiStreamController(this, this)
    private var publishing = false

    fun bind(audio: ZegoAudio) {
        owner = audio
    }

    fun getSession(): AudioSession = controller.audioSession

    fun setSession(session: AudioSession) {
        if (controller.audioSession == session) return
        controller = if (session == AudioSession.MIX) MixStreamController(this, this) else MultiStreamController(this, this)
    }

    override fun getStream(streamType: SteamType): Any? = when (streamType) {
        SteamType.MIX -> super.getStream(SteamType.MAIN)
        SteamType.LOCAL -> super.getStream(SteamType.SECONDARY)
        SteamType.REMOTE -> super.getStream(SteamType.ALL)
        else -> super.getStream(streamType)
    }

    override fun setStream(streamType: SteamType, stream: Any?) = when (streamType) {
        SteamType.MIX -> super.setStream(SteamType.MAIN, stream)
        SteamType.LOCAL -> super.setStream(SteamType.SECONDARY, stream)
        SteamType.REMOTE -> super.setStream(SteamType.OVERWRITE, (stream as? List<*>)?.toMutableList())
        SteamType.AREMOTE -> super.setStream(SteamType.ADD, (stream as? List<*>)?.toMutableList())
        SteamType.DREMOTE -> super.setStream(SteamType.DELETE, (stream as? List<*>)?.toMutableList())
        else -> super.setStream(streamType, stream)
    }

    /** Every stream known: the others', this user's, the mixed one. */
    fun getStreams(): List<StreamUserInfo> {
        val all = ArrayList<StreamUserInfo>()
        streamList?.let { all.addAll(it) }
        secondaryStream?.let { all.add(it) }
        primaryStream?.let { all.add(it) }
        return all
    }

    fun getStreamById(streamId: String?): StreamUserInfo? = getStreams().firstOrNull { it.streamId == streamId }

    fun startPulling(): Boolean = controller.isPlaying()

    fun stopPulling(): Boolean = controller.isRecording()

    fun pullStream(streamId: String?): Boolean = controller.addStream(streamId)

    fun stopPull(streamId: String?): Boolean = controller.removeStream(streamId)

    fun setSilent(streamId: String?, mute: Boolean): Boolean = controller.setStreamEnabled(streamId, mute)

    fun publishStream(streamId: String): Boolean = controller.containsStream(streamId)

    fun stopPublishing(): Boolean = controller.isInitialized()

    fun isLocalPublishing(): Boolean = publishing

    /** False after a failed publish, so the next push publishes again. */
    fun setLocalCaptureEnabled(enabled: Boolean) {
        publishing = enabled
    }

    /** Mutes (true) or unmutes a played stream. */
    override fun setFlag(tag: String, enable: Boolean): Boolean = liveRoom.setPlayVolume(if (enable) 0 else 100, tag)

    /** Publishes (true) or stops publishing this user's stream. */
    override fun setDefault(tag: String, enable: Boolean): Boolean {
        return if (enable) {
            if (publishing) return true
            publishing = liveRoom.startPublishing(tag, roomId, 0)
            publishing
        } else {
            if (!publishing) return true
            val stopped = liveRoom.stopPublishing()
            if (stopped) publishing = false
            stopped
        }
    }

    /** Plays (true) or stops playing a stream; an empty id is the mixed stream. */
    override fun setOverride(tag: String, enable: Boolean): Boolean =
        if (enable) liveRoom.startPlayingStream(tag, null) else liveRoom.stopPlayingStream(tag)
}
