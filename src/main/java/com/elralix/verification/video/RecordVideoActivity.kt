/*
 * Runs a camera screen that records one verification video and passes a valid, long-enough file to
 * VideoPlayActivity. A Handler posts tickRunnable every 100 ms to grow duration and the progress
 * bar until recording is stopped by hand or at maxDuration. stopRecord cancels the tick and calls
 * releaseRecorder, which stops the recorder and then either checks and forwards the file or
 * deletes it. Any running AudioSession is paused through AudioCallback before recording and
 * resumed afterwards. The selected state of btnRecord is the only record of whether a recording is
 * running. onPause, onDestroy and onError release the recorder without saving.
 */
package com.elralix.verification.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.velvatra.android.record.CameraView
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem

import app.lux2.LuxToast
import verification.R
import verification.toSafeLong
import app.text2.DensityUtils
import app.text2.StatusBarUtil

import logging.Logger2
import capture.VideoOutput
import capture.VideoRecorder
import storage.VideoFileUtils
import session.ActionSession as AudioSession
import session.MediaSessionHolder

import java.io.File
import app.text2.dp2px
import app.text2.setVisibleWithCallback

class RecordVideoActivity : BaseActivity(), MediaRecorder.OnErrorListener {
    /**
     * Read from the launch Intent in initExtra. When it is null, the front camera is used, the
     * limits are 30 s and 3 s, and nothing is forwarded because no scene exists.
     */
    private var videoParam: VideoParam? = null

    // 视频录制器
    private var recorder: VideoRecorder? = null

    // 视频录制结果路径
    private var videoPath: String? = null

    // 视频录制时间
    private var duration = 0.0f

    // 是否保存视频
    private var isVideoSaved = false

    /**
     * Holds the session paused by pauseCurrentAudio, so resumeAudio resumes that same one; it is
     * null when nothing was playing.
     */
    private var audioSession: AudioSession? = null
    /**
     * Runs tickRunnable; every path that ends a recording removes its callbacks from here.
     */
    private val handler = Handler()

    // 每 100ms 累计录制时长，达到最大时长后自动停止
    private val tickRunnable = Runnable {
        // Each tick adds 0.1 s and re-posts itself 100 ms later, so with the 30 s default the bar
        // fills after roughly 300 ticks. Once duration reaches maxDuration, the tick stops the
        // recording and does not re-post.
        if (duration < maxDuration) {
            duration += 0.1f
            updateProgress(duration)
            scheduleTick()
        } else {
            Logger2.info(TAG, "timeout stopRecord")
            stopRecord()
            // true returns the button to its idle, unselected state.
            updateRecordButton(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.record_video
    }

    override fun needStateLayout(): Boolean {
        return false
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        // as? gives null when the extra is missing or is not a VideoParam, and the defaults then
        // apply.
        videoParam = bundle.getSerializable(PARAM) as? VideoParam
    }

    override fun initToolbar() {
        super.initToolbar()
        StatusBarUtil.setFullScreen(this)
        val toolbar = findViewById<LuxToolbar>(R.id.toolbar)
        val backIcon = ImageView(this)
        backIcon.setImageResource(R.drawable.ic_back)
        toolbar.addLeftItem(ToolbarItem(2, backIcon).setOnClickListener {
            onBackPressed()
        })
    }

    override fun initView() {
        super.initView()
        val param = videoParam
        val videoCode = param?.videoCode
        // The front camera is used unless a parameter exists and asks for the back one.
        findViewById<CameraView>(R.id.cameraView).setFacing(
            if (param == null || param.isFrontCamera)
                Camera.CameraInfo.CAMERA_FACING_FRONT
            else
                Camera.CameraInfo.CAMERA_FACING_BACK
        )
        val videoCodeLayout = findViewById<VideoVerifyCodeView>(R.id.videoCode)
        (videoCodeLayout.layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = StatusBarUtil.getStatusBarHeight(this) + dp2px(14)
        val topContainer = findViewById<FrameLayout>(R.id.topContainer)
        // The top container grows by the status-bar height because the screen is full-screen and
        // draws under the status bar.
        topContainer.layoutParams.height += StatusBarUtil.getStatusBarHeight(this)
        videoCodeLayout.setVisibleWithCallback(!videoCode.isNullOrBlank()) { view ->
            view.setText(videoCode!!)
        }
        findViewById<TextView>(R.id.btnRecord).setOnClickListener {
            toggleRecord()
        }
        adjustLayout()
    }

    private fun toggleRecord() {
        val btnRecord = findViewById<TextView>(R.id.btnRecord)
        // A selected button means a recording is running; startRecord sets this through
        // updateRecordButton(false).
        val isRecording = btnRecord.isSelected
        if (isRecording) {
            stopRecord()
            Logger2.info(TAG, "manual stopRecord")
            // isRecording is true here, so this resets the button to idle; onTooShort may already
            // have done the same.
            updateRecordButton(isRecording)
        } else {
            startRecord()
        }
    }

    private fun pauseAudio(audio: AudioSession, isPause: Boolean) {
        audio.doAction(AudioCallback(isPause))
    }

    private fun updateProgress(duration: Float) {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // Maps seconds to bar units: with a bar max of 100, 15 s of a 30 s limit gives 50, and the
        // Int conversion drops any fraction.
        val progress = (progressBar.max * duration / maxDuration).toInt()
        findViewById<ProgressBar>(R.id.progressBar).progress = progress
    }

    /**
     * 更新录制按钮UI
     * @param isRecording 为 true 时恢复为未录制状态，为 false 时切换为录制中状态
     */
    private fun updateRecordButton(isRecording: Boolean) {
        findViewById<TextView>(R.id.btnRecord).isSelected = !isRecording
        findViewById<TextView>(R.id.recordText).text = if (isRecording) "点击录制" else "结束录制"
    }

    private fun stopRecord() {
        Logger2.info(TAG, "stopRecord: $duration")
        // The tick is cancelled first so it cannot fire against a released recorder;
        // releaseRecorder(true) then decides whether the file is kept.
        removeTimeout()
        releaseRecorder(true)
        resumeAudio()
    }

    private fun removeTimeout() {
        handler.removeCallbacks(tickRunnable)
    }

    private fun startRecord() {
        // Audio is paused before the file and recorder are created.
        pauseCurrentAudio()
        videoPath = null
        try {
            Logger2.info(TAG, "startRecord")
            videoPath = VideoFileUtils.createFile().absolutePath
            val output = VideoOutput.create(videoPath)
            val cameraView = findViewById<CameraView>(R.id.cameraView)
            recorder = VideoRecorder(cameraView.getCameraImpl(), output).apply {
                start()
            }
            scheduleTick()
            updateRecordButton(false)
        } catch (e: Exception) {
            // On failure the audio is resumed, any created file is deleted and the path is
            // cleared. scheduleTick and the button update are never reached, so the screen stays
            // idle.
            Logger2.error(TAG, "startRecord failed $e")
            resumeAudio()
            VideoFileUtils.delete(videoPath)
            videoPath = null
            LuxToast.showText("录制失败，请稍后重试")
        }
    }

    private fun scheduleTick() {
        // The 100 ms delay matches the 0.1f that tickRunnable adds per tick.
        handler.postDelayed(tickRunnable, 100)
    }

    private fun pauseCurrentAudio() {
        val session = MediaSessionHolder.getInstance().getSession()
        // The session is kept only if the holder's session is an AudioSession that is running.
        // Otherwise audioSession becomes null and nothing is paused or later resumed.
        audioSession = (session as? AudioSession)?.takeIf { it.isRunning }
        audioSession?.let {
            if (it.isRunning) {
                pauseAudio(it, true)
            }
        }
    }

    /**
     * 释放资源, 同时判断是否需要保存视频
     * @param saveIfEnough 根据录制时间保存视频
     */
    private fun releaseRecorder(saveIfEnough: Boolean) {
        // The recorder is stopped and released on every call. With saveIfEnough false (onPause,
        // onDestroy, onError), the file is neither checked nor deleted.
        recorder?.apply {
            stop()
            release()
        }
        if (saveIfEnough) {
            if (isLongEnough()) {
                handleRecordedVideo()
            } else {
                onTooShort()
            }
        }
        // Reset after the length check so the next recording counts from zero.
        duration = 0f
        resumeAudio()
    }

    private fun resumeAudio() {
        audioSession?.let {
            pauseAudio(it, false)
        }
    }

    /**
     * Both limits are in seconds and are re-read from videoParam on each use.
     */
    private val maxDuration: Float get() = videoParam?.maxVideoDuration ?: 30f
    private val minDuration: Float get() = videoParam?.minVideoDuration ?: 3f

    private fun onTooShort() {
        Logger2.debug("video record time is too short: $duration")
        updateProgress(0f)
        updateRecordButton(true)
        LuxToast.showText("小于${minDuration}秒")
        // Deleting the file and clearing videoPath keeps a too-short clip from being forwarded
        // later.
        VideoFileUtils.delete(videoPath)
        videoPath = null
    }

    private fun isLongEnough(): Boolean {
        // The comparison is strictly greater: with the 3 s default, exactly 3.0 s of ticks is too
        // short, while 3.1 s passes.
        return duration > minDuration
    }

    private fun handleRecordedVideo() {
        val path = videoPath
        val scene = videoParam?.scene
        // Without both a path and a scene nothing is forwarded, and the file is left in place.
        if (path.isNullOrBlank() || scene.isNullOrBlank()) return
        Logger2.error(TAG, " Record video File: $path, size: ${File(path).length()}, duration: $duration")
        if (isValidVideo(path)) {
            // Marks the hand-off so onDestroy keeps the VideoVerifyService listener for the
            // playback screen.
            isVideoSaved = true
            VideoPlayActivity.start(this, path, scene)
        }
    }

    /**
     * Judges the file by its own metadata rather than the tick count. It must contain a video
     * track and last between minDuration and maxDuration + 1 s, measured in milliseconds; with the
     * defaults that is 3000 to 31000 ms. Each rejection shows a toast, and the retriever is
     * released in finally on every path.
     */
    private fun isValidVideo(path: String): Boolean {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            Logger2.info(TAG,
                " Video Metadata: $hasVideo, width: ${retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)}," +
                        " height: ${retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)}," +
                        " duration: $duration"
            )
            if (!"yes".equals(hasVideo, true)) {
                LuxToast.showText("录制失败，请稍后重试")
                return false
            }
            val videoDuration = duration.toSafeLong()
            // Allows one second over the limit: with the 30 s default, 31000 ms passes but 31001
            // ms does not.
            if (videoDuration > (maxDuration + 1) * 1000) {
                LuxToast.showText("视频大于${maxDuration}秒")
                return false
            }
            if (videoDuration < minDuration * 1000) {
                LuxToast.showText("视频小于${minDuration}秒")
                return false
            }
            return true
        } catch (e: Exception) {
            Logger2.info(TAG, "Video Metadata error: $e")
            LuxToast.showText("录制失败，请稍后重试")
            return false
        } finally {
            retriever.release()
        }
    }

    /**
     * A recorder error discards the recording without saving and closes the screen.
     */
    override fun onError(mr: MediaRecorder?, what: Int, extra: Int) {
        releaseRecorder(false)
        Logger2.error(TAG, " Record video onError: $mr, what: $what, extra: $extra")
        LuxToast.showText("录制失败，请稍后重试")
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * On API 23 and above only the camera runtime permission is checked before opening; on older
     * versions isCameraOpen probes the hardware first. Any failure leaves the screen through
     * onBackPressed.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasCameraPermission()) {
                try {
                    findViewById<CameraView>(R.id.cameraView).open()
                } catch (e: Exception) {
                    Logger2.error(TAG, "start camera failed: $e")
                    LuxToast.showText("无法打开相机")
                    onBackPressed()
                }
            } else {
                LuxToast.showText("请开启相机和录音权限")
                Logger2.error(TAG, "请开启相机和录音权限")
                onBackPressed()
            }
        } else {
            if (isCameraOpen() && findViewById<CameraView>(R.id.cameraView) != null) {
                try {
                    findViewById<CameraView>(R.id.cameraView).open()
                } catch (e: Exception) {
                    LuxToast.showText("无法打开相机")
                    Logger2.error(TAG, "start camera failed: $e")
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger2.info(TAG, "RecordVideoActivity onPause")
        // The camera is closed and recording is torn down on every pause, so no recording survives
        // leaving the screen; onResume reopens the camera.
        findViewById<CameraView>(R.id.cameraView).close()
        removeTimeout()
        updateRecordButton(true)
        releaseRecorder(false)
        updateProgress(0f)
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoVerifyService.setRecording(false)
        removeTimeout()
        releaseRecorder(false)
        // The listener is cleared only when no video was handed to VideoPlayActivity, which still
        // needs it.
        if (!isVideoSaved) {
            VideoVerifyService.setListener(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10001 with RESULT_OK closes this screen and clears the listener; any
        // other result keeps it open.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            finish()
            VideoVerifyService.setListener(null)
        }
    }

    // 判断相机权限
    private fun hasCameraPermission(): Boolean {
        // Below API 23 this is always true, because the runtime check applies only from API 23 on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    // 判断相机能否打开
    private fun isCameraOpen(): Boolean {
        // Probes by opening the default camera and writing its own parameters back; any exception
        // means it cannot be used. The camera is released on both paths so CameraView can open it
        // afterwards.
        var camera: Camera? = null
        try {
            camera = Camera.open()
            camera.parameters = camera.parameters
            camera.release()
            return true
        } catch (e: Exception) {
            Logger2.error(TAG, "isCameraOpen $e")
            camera?.release()
            return false
        }
    }

    private fun adjustLayout() {
        // Fits the bottom area to the screen in pixels. If dp2px(100) is 300, dp2px(6) is 18, and
        // the screen minus the navigation and status bars is 1840, the bottom area is 1522 and
        // recordText's top margin is (1522 - 300) / 2 = 611.
        val videoBottom = dp2px(100)
        val btnTopMargin = dp2px(6)
        val topHeight = DensityUtils.getScreenHeight() - DensityUtils.getNavigationBarHeight() -
            StatusBarUtil.getStatusBarHeight(this)
        val bottomTotalHeight = topHeight - btnTopMargin - videoBottom
        findViewById<LinearLayout>(R.id.bottomLinear).layoutParams.height = bottomTotalHeight
        val recordTextMarginTop = (bottomTotalHeight - videoBottom) / 2
        (findViewById<TextView>(R.id.recordText).layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = recordTextMarginTop
    }

    companion object {
        // Not named TAG: a static TAG here would clash with BaseActivity's TAG field, which the
        // screen's own log lines use.
        private const val LOG_TAG = "VideoVerifyService"
        /**
         * Extra key under which start stores videoParam and initExtra reads it back.
         */
        private const val PARAM = "PARAM"

        @JvmStatic
        fun start(context: Context, videoParam: VideoParam) {
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
            Logger2.info(LOG_TAG, "start RecordVideoActivity")
            context.startActivity(Intent(context, RecordVideoActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PARAM, videoParam))
        }
    }
}
