package videorecord;

import com.bx.album.ui.CropParam;

/**
 * What the record screen's pages tell their activity: a take is recorded (to be played back or
 * published), the user wants to record again, a video is chosen, or the screen is left.
 */
public interface RecordVideoCallback {
    /** The user drops the take and records again. */
    void onRecordCompleted(String videoPath);

    /** The video to hand back, with its length in milliseconds. */
    void returnVideoResult(String videoPath, int duration);

    void onCancel();

    /** A take is recorded; cropFinished tells whether it was already cut to its final range. */
    void onCropFinished(CropParam cropParam, boolean cropFinished);
}
