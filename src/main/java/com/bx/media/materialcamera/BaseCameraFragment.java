/*
 * Records a video with the camera and microphone into an MP4 file. A Fragment subclass decides
 * what to do with the file and with a close. The record button starts or stops a take, asking for
 * the camera and audio permissions first if they are missing. startRecording opens the camera,
 * unlocks it for a MediaRecorder and writes VID_<millis>.mp4. A 200 ms ticker updates the clock
 * and stops the take at getMaxSeconds. Whether a take is under way is read from whether recorder
 * is non-null. releaseRecorder is the single teardown path for finishing, failing, closing and
 * pausing, and can delete the file.
 */
package com.bx.media.materialcamera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.lux2.LuxToast;

/**
 * Records a video with the device camera and microphone: the camera preview, a record button
 * that starts and stops, the time recorded so far, and a stop of its own at maxSeconds. The
 * finished take (an MPEG-4 file in the app's movies folder) goes to onRecorded.
 */
public abstract class BaseCameraFragment extends Fragment implements SurfaceHolder.Callback {
    /**
     * Fragment argument key for the take's time limit in seconds.
     */
    public static final String ARG_MAX_SECONDS = "max_seconds";
    /**
     * Lets onRequestPermissionsResult ignore results from other requests.
     */
    private static final int REQUEST_PERMISSIONS = 69;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Bound to the main looper so the ticker can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private MediaRecorder recorder;
    private SurfaceHolder previewHolder;
    /**
     * Set per take and nulled by releaseRecorder. Once handed to onRecorded, the file is no longer
     * tracked here.
     */
    private File outputFile;
    /**
     * Uses elapsedRealtime, so wall-clock changes do not distort the recorded length.
     */
    private long startedAt;
    private TextView recordButton;
    private TextView timeView;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            // Whole seconds formatted as clock text. For example, 65000 ms gives 65 and is shown
            // as 01:05.
            timeView.setText(DateUtils.formatElapsedTime(elapsed / 1000));
            // The multiplication is done in long. With the default of 30, the take stops at the
            // first tick at or after 30000 ms, so up to about 200 ms late.
            if (elapsed >= getMaxSeconds() * 1000L) {
                stopRecording();
            } else {
                handler.postDelayed(this, 200);
            }
        }
    };

    /** The take is done: the file and its length in milliseconds. */
    protected abstract void onRecorded(File file, long durationMs);

    /** The user closes the camera without a take. */
    protected abstract void onClose();

    public int getMaxSeconds() {
        // Defaults to 30 when there are no arguments or the key is missing.
        return getArguments() == null ? 30 : getArguments().getInt(ARG_MAX_SECONDS, 30);
    }

    public boolean isRecording() {
        return recorder != null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mcam_fragment_videocapture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SurfaceView preview = view.findViewById(R.id.mcam_preview);
        preview.getHolder().addCallback(this);
        recordButton = view.findViewById(R.id.mcam_record);
        timeView = view.findViewById(R.id.mcam_time);
        timeView.setText(DateUtils.formatElapsedTime(0));
        // A tap stops a running take. Otherwise it starts one if both permissions are held, or
        // asks for them, and the grant then starts recording.
        recordButton.setOnClickListener(v -> {
            if (isRecording()) {
                stopRecording();
            } else if (hasPermissions()) {
                startRecording();
            } else {
                requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
            }
        });
        view.findViewById(R.id.mcam_close).setOnClickListener(v -> {
            // A take in progress is stopped and its file deleted before the host is told.
            releaseRecorder(true);
            onClose();
        });
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            // Both permissions are needed, so any one denied makes this false.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Re-checks the real permission state instead of reading grantResults.
        if (hasPermissions()) {
            startRecording();
        } else {
            LuxToast.showText("需要相机和麦克风权限才能录制");
        }
    }

    private void startRecording() {
        try {
            // Camera.open returns null on a device with no back camera. The calls below then
            // throw, and the catch block handles it.
            camera = Camera.open();
            if (previewHolder != null) {
                // The preview is attached only if the surface exists at this moment.
                camera.setPreviewDisplay(previewHolder);
            }
            // The rotation of 90 here matches the orientation hint given to the recorder below.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // The camera must be unlocked before MediaRecorder can use it through setCamera.
            camera.unlock();
            // Falls back to internal storage when the external files dir is unavailable.
            File dir = requireContext().getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
            if (dir == null) {
                dir = requireContext().getFilesDir();
            }
            dir.mkdirs();
            outputFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: sources, then output format, then encoders, size
            // and bit rate, then the output file, and finally prepare and start.
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(1280, 720);
            recorder.setVideoEncodingBitRate(4_000_000);
            recorder.setOrientationHint(90);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            if (previewHolder != null) {
                recorder.setPreviewDisplay(previewHolder.getSurface());
            }
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any failure frees the camera and recorder and deletes the partial file, so
            // isRecording is false again.
            releaseRecorder(true);
            LuxToast.showText("无法打开相机");
            return;
        }
        // The clock starts only after recording has actually begun.
        startedAt = SystemClock.elapsedRealtime();
        recordButton.setText("停止");
        handler.post(ticker);
    }

    /**
     * Ends the take and hands it on; a take the recorder could not finish (e.g. stopped at once)
     * is dropped.
     */
    public void stopRecording() {
        // A no-op when idle, so the ticker and the button can both call it safely.
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(ticker);
        // The length is measured before stop, whose own delay is not counted.
        long duration = SystemClock.elapsedRealtime() - startedAt;
        boolean saved;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded. An
            // existing but empty file also counts as failed.
            recorder.stop();
            saved = outputFile.isFile() && outputFile.length() > 0;
        } catch (RuntimeException e) {
            saved = false;
        }
        // The file is captured here because releaseRecorder nulls outputFile.
        File take = outputFile;
        // A saved file is kept for the host, and a failed one is deleted.
        releaseRecorder(!saved);
        recordButton.setText("录制");
        if (saved) {
            onRecorded(take, duration);
        } else {
            LuxToast.showText("录制失败，请重试");
        }
    }

    private void releaseRecorder(boolean deleteTake) {
        // Removes the ticker so it cannot call stopRecording on a recorder that is being released.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            // The recorder is reset before release and nulled, which ends the recording state.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                // The lock takes the camera back from the recorder before its preview is stopped.
                camera.lock();
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // the camera is going away anyway
            }
            camera.release();
            camera = null;
        }
        // True for close, pause and failure. False only when a finished take is kept.
        if (deleteTake && outputFile != null) {
            outputFile.delete();
        }
        outputFile = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground discards any take in progress and resets the button and clock.
        releaseRecorder(true);
        recordButton.setText("录制");
        timeView.setText(DateUtils.formatElapsedTime(0));
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Holds the surface so startRecording can attach the preview to it.
        previewHolder = holder;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        previewHolder = holder;
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Cleared so startRecording does not use a surface that is gone.
        previewHolder = null;
    }
}
