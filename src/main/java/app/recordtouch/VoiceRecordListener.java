package app.recordtouch;

/**
 * Hears the hold-to-talk button: pressed (recording should start), the finger over the cancel area
 * (audio mode) or the listen area (play state), and how the press ended: released to send, let go
 * over the cancel area (abort) or over the listen area (prepared, the take waits to be checked).
 */
public interface VoiceRecordListener {
    void onRecordPressed();

    void onAudioModeChanged(boolean audioMode);

    void onPlayStateChanged(boolean playing);

    void onRecordRelease(long duration);

    void onRecordAbort();

    void onRecordPrepared();
}
