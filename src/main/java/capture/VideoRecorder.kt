package capture

import android.hardware.Camera
import android.media.MediaRecorder

/**
 * Records the open camera's picture and the microphone to the output as an MPEG-4 video
 * (H.264 and AAC). start() takes the camera over until stop() hands it back.
 */
class VideoRecorder(private val camera: Camera?, private val output: VideoOutput) {

    private var recorder: MediaRecorder? = null

    fun start() {
        val camera = camera ?: throw IllegalStateException("camera not open")
        camera.unlock()
        recorder = MediaRecorder().apply {
            try {
                setCamera(camera)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(output.path)
                prepare()
                start()
            } catch (e: Exception) {
                this.release()
                camera.lock()
                throw e
            }
        }
    }

    /** Ends the recording; a recording stopped at once holds no data and leaves no video. */
    fun stop() {
        val recorder = recorder ?: return
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // nothing was recorded
        }
        camera?.lock()
    }

    fun release() {
        recorder?.release()
        recorder = null
    }
}
