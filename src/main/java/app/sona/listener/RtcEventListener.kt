/*
 * RTC callbacks for speaker changes, sound levels, disconnects, reconnects and error codes.
 */
package app.sona.listener

import app.stream.SoundLevelInfoEntity as SoundLevelInfo
import app.stream.StreamEntity

interface RtcEventListener : ListenerAttachable {

    /**
     * The speaker may be null for a given stream id.
     */
    fun onSpeakerUpdate(streamId: Int, newSpeaker: StreamEntity?)

    fun onSpeakerSilent(streamId: Int, newSpeaker: StreamEntity?)

    fun onSoundLevelInfo(speakers: List<SoundLevelInfo>?)

    fun onDisconnect()

    fun onError(errorCode: Int)

    fun onReconnect()
}
