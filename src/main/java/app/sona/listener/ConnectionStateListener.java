/*
 * Callbacks for connection changes, per-stream sound level updates and audio error codes.
 */
package app.sona.listener;

import app.stream.SoundLevelInfoEntity;

import java.util.List;

public interface ConnectionStateListener extends ListenerAttachable {
    void onReconnect();

    void onDisconnect();

    void onSoundLevelInfo(List<SoundLevelInfoEntity> result);

    void onAudioError(int audioError);
}
