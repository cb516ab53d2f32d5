package com.velvatra.sona.component.audio

import app.audio2.AudioMarker
import app.audio2.BufferListener
import app.audio2.StreamUserInfo
import app.audio2.ViewReadyListener
import app.floatwindow.model.ToggleConfig
import app.sona.net.BaseComponent
import callback.ViewCallback
import com.velvatra.sona.data.entity.RoomInfo

/**
 * A voice room's audio: enters the stream supplier's room, publishes this user's stream, plays the
 * others', mutes, and owns the room's players.
 */
abstract class AudioComponent : BaseComponent() {

    /** Sets the supplier's engine up; false when it can't be. */
    abstract fun initialize(): Boolean

    abstract fun enterRoom(roomId: String, config: RoomInfo.StreamConfig, callback: ViewCallback?)

    /** Starts playing every stream of the room. */
    abstract fun pullStream(callback: ViewCallback)

    abstract fun stopPullStream(callback: ViewCallback)

    abstract fun pullStream(streamId: String, callback: ViewCallback?)

    abstract fun stopPullStream(streamId: String, callback: ViewCallback?)

    /** Publishes this user's stream. */
    abstract fun pushStream(streamId: String, callback: ViewCallback?)

    abstract fun stopPushStream(callback: ViewCallback)

    /** Mutes (true) or unmutes one played stream. */
    abstract fun silent(streamId: String, mute: Boolean, callback: ViewCallback?)

    abstract fun switchMic(enabled: Boolean, callback: ViewCallback)

    abstract fun switchHandsfree(enabled: Boolean, callback: ViewCallback)

    /** Moves a listener of the mixed stream onto the room's separate streams. */
    abstract fun switchListen(listen: Boolean, callback: ViewCallback?)

    abstract fun sendMediaSideInfo(payload: ToggleConfig.Payload)

    /** The streams of the room this component knows of. */
    abstract fun currentStream(): List<StreamUserInfo>?

    abstract val audioPlayer: IAudioPlayer?

    /** The player at index, made on first use. */
    abstract fun compareAndGet(index: IAudioPlayer.Index): IAudioPlayer?

    abstract val audioMusicPlayer: IAudioMusicPlayer?

    abstract val audioPCMPlayer: AudioMarker?

    abstract val audioKTV: ViewReadyListener?

    /** Applies a voice effect to a captured buffer. */
    abstract val audioMixer: BufferListener?
}
