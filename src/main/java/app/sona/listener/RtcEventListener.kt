package app.sona.listener

import app.stream.SoundLevelInfo
import app.stream.StreamEntity

interface RtcEventListener : BaseAudioComponent {

    /**
     * The speaker entity and the sound level list may both arrive null.
     */
    fun onSpeakerUpdate(streamId: Int, newSpeaker: StreamEntity?)

    fun onSpeakerSilent(streamId: Int, newSpeaker: StreamEntity?)

    fun onSoundLevelInfo(speakers: List<SoundLevelInfo>?)

    fun onDisconnect()

    fun onError(errorCode: Int)

    fun onReconnect()
}
