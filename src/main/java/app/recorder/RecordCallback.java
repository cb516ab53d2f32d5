package app.recorder;

import com.velvatra.imservice.media.RecordType;

import java.io.File;

/**
 * Hears one take of the voice recorder, on the main thread.
 */
public interface RecordCallback {
    void onRecordReady();

    void onRecordStart(File file, RecordType type);

    /** The take ended and was kept; duration in milliseconds. */
    void onRecordSuccess(File file, long duration, RecordType type);

    void onRecordFail();

    void onRecordCancel();

    /** The take reached the recorder's limit (in seconds); the listener ends it. */
    void onRecordReachedMaxTime(int maxTime);
}
