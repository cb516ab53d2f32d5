package com.velvatra.android.h5container.plugin.audio;

import android.app.Activity;
import android.media.MediaRecorder;

import java.io.File;

import logging.Logger2;

/**
 * The H5 page's microphone recorder (RecordBridge): each recording goes to a new AAC file in the
 * app's cache; d() is the file of the latest one. A recording ends with k() (stop), q() (pause:
 * no action resumes it, so it ends the same way, the file kept) or n() (a new one is about to
 * start). The member names are the ones RecordBridge calls.
 */
public class AudioController {

    private final Activity activity;
    private MediaRecorder recorder;
    private String path;

    public AudioController(Activity activity) {
        this.activity = activity;
    }

    /** The file of the latest recording, or null before the first one. */
    public String d() {
        return path;
    }

    /** Whether a recording is running. */
    public boolean e() {
        return recorder != null;
    }

    /** Ends the running recording before another starts. */
    public void n() {
        end();
    }

    /** Starts a new recording into a new file. */
    public void o() {
        end();
        File dir = new File(activity.getCacheDir(), "h5_record");
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".aac");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
            recorder = r;
            path = file.getAbsolutePath();
        } catch (Exception e) {
            Logger2.e("AudioController", "record failed: " + e);
            r.release();
        }
    }

    /** Stops the recording; its file can then be uploaded. */
    public void k() {
        end();
    }

    /** Pauses: the recording ends, its file kept. */
    public void q() {
        end();
    }

    private void end() {
        MediaRecorder r = recorder;
        recorder = null;
        if (r == null) {
            return;
        }
        try {
            r.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing was recorded.
            Logger2.e("AudioController", "stop failed: " + e);
        }
        r.release();
    }
}
