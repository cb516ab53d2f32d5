package app.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velvatra.imservice.media.RecordType;

import java.io.File;

/**
 * Records one voice take at a time from the microphone into a file of the app's cache (AAC in an
 * ADTS stream, or AMR): startRecord begins, completeRecord ends it (kept or cancelled), and the
 * callback hears each step. At maxSeconds the callback is told so it can end the take.
 */
public class AudioRecorder {

    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final RecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = this::onMaxTime;

    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, RecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, "record_" + System.currentTimeMillis() + (type == RecordType.AMR ? ".amr" : ".aac"));
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (type == RecordType.AMR) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            callback.onRecordReady();
            mediaRecorder.start();
        } catch (Exception | Error e) {
            mediaRecorder.release();
            file.delete();
            file = null;
            callback.onRecordFail();
            return;
        }
        recorder = mediaRecorder;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
        callback.onRecordStart(file, type);
    }

    /** Ends the take: a cancelled take is deleted, a kept one is handed to the callback. */
    public void completeRecord(boolean cancel) {
        handler.removeCallbacks(maxTimeReached);
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        recorder = null;
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start: nothing was recorded
            stopped = false;
        } finally {
            mediaRecorder.release();
        }
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (!stopped) {
            file.delete();
            callback.onRecordFail();
        } else {
            callback.onRecordSuccess(file, duration, type);
        }
    }

    /** The listener's answer to the time limit: ends the take (kept unless cancel). */
    public void handleEndRecord(boolean keep, int maxTime) {
        completeRecord(!keep);
    }

    private void onMaxTime() {
        if (recorder != null) {
            callback.onRecordReachedMaxTime(maxSeconds);
        }
    }
}
