package com.elralix.verification.video

import android.content.Context

/**
 * Starts a video verification: the recording screen, then the preview that uploads the video.
 * The upload's answer goes to the listener of the verification that started it; one recording
 * runs at a time.
 */
object VideoVerifyService {

    /** Hears the upload of the recorded video; cleared when the recording is left. */
    @JvmStatic
    var videoUploadCallback: ((UploadResult) -> Unit)? = null
        private set

    private var recording = false

    @JvmStatic
    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    @JvmStatic
    fun setListener(listener: ((UploadResult) -> Unit)?) {
        videoUploadCallback = listener
    }

    /** Opens the recording screen, unless a recording is running already. */
    @JvmStatic
    fun startVideoVerify(context: Context, param: VideoParam, listener: (UploadResult) -> Unit) {
        if (recording) return
        recording = true
        videoUploadCallback = listener
        RecordVideoActivity.start(context, param)
    }
}
