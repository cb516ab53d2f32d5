package com.velvatra.imservice.media;

import android.content.Context;

import app.recorder.AudioRecorder;
import app.recorder.RecordCallback;

/**
 * Makes the recorders of voice messages.
 */
public final class AudioRecordService {

    public static final AudioRecordService INSTANCE = new AudioRecordService();

    private AudioRecordService() {
    }

    /** A recorder writing files of the type, stopping itself after maxSeconds. */
    public AudioRecorder createRecorder(Context context, RecordType type, int maxSeconds, RecordCallback callback) {
        return new AudioRecorder(context, type, maxSeconds, callback);
    }
}
