/*
 * Callbacks for speaker activity on a stream: speaking and silent transitions with the speaker id
 * and stream, mixed audio frames, sound levels, microphone interruption, audio errors and
 * connection changes.
 */
package app.sona.listener;

import app.audio2.AudioMixBuffer;
import app.stream.SoundLevelInfoEntity;
import app.stream.StreamEntity;

import java.util.List;

public interface SpeakerEventListener extends ListenerAttachable {
    void onSpeakerSpeaking(int speakId, StreamEntity streamInfo);

    void onSpeakerSilent(int speakId, StreamEntity streamInfo);

    void onAudioFrameDetected(AudioMixBuffer audioMixBuffer);

    void onSoundLevelInfo(List<SoundLevelInfoEntity> result);

    void onMicrophoneInterrupt(boolean microphoneInterrupt);

    void onAudioError(int audioError);

    void onReconnect();

    void onDisconnect();
}
