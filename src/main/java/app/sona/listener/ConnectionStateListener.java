package app.sona.listener;

import app.stream.SoundLevelInfo;

import java.util.List;

/**
 * Its methods match ones in SpeakerEventListener, so one implementation answers both interfaces.
 */
public interface ConnectionStateListener extends BaseAudioComponent {
    void onReconnect();

    void onDisconnect();

    void onSoundLevelInfo(List<SoundLevelInfo> result);

    void onAudioError(int audioError);
}
