/*
 * A full-screen screen that plays a recorded verification video and lets the user confirm it for
 * upload. The companion start launches it for a result, passing the path and scene as extras, and
 * initExtra reads them back. initView builds the toolbar, starts the player when a path exists and
 * wires tap-to-toggle playback. Confirm uploads the file by scene and path; on success it sets
 * RESULT_OK, hands the returned key to VideoVerifyService.videoUploadCallback and finishes, while
 * failures only show a toast. The lifecycle callbacks, the tap handler and the completion listener
 * share the isPlaying and isCompleted flags.
 */
package com.elralix.verification.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.slkmedia.mediaplayer.MediaPlayer
import android.slkmedia.mediaplayer.VideoViewListener
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.lux2.LuxToast
import app.ui3.LoadingDialogs
import app.ui3.R
import com.elralix.net.lift.RxSchedulers
import com.velvatra.fileupload.repository.model.request.UploadRequestBean
import com.velvatra.fileupload.repository.model.UploadResult as FileUploadResult
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.lux.widget.toolbar.ToolbarItem
import android.slkmedia.mediaplayer.VideoTextureView
import com.velvatra.lux.widget.toolbar.LuxToolbar
import logging.Logger2
import upload.DebugInitializer
import upload.UploadHelper
import app.text2.dp2px

class VideoPlayActivity : BaseActivity() {

    private var videoPath: String? = null
    private var scene: String? = null
    /**
     * True while playback is held, either after a tap pause or on completion, and false while the
     * video should run; the tap handler, onResume and onCompletion all read or set it with that
     * meaning.
     */
    private var isPlaying = false
    /**
     * Set on completion; the next tap-to-play seeks to 0 first and clears it.
     */
    private var isCompleted = false

    override fun getLayoutId() = R.layout.video_play

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val toolbar get() = findViewById<LuxToolbar>(R.id.toolbar)
    private val videoView get() = findViewById<VideoTextureView>(R.id.videoView)
    private val playIcon get() = findViewById<View>(R.id.playIcon)

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        // These keys must match the extras put by start in the companion.
        videoPath = bundle.getString("video_path")
        scene = bundle.getString("scene")
    }

    override fun initView() {
        super.initView()
        toolbar.addLeftItem(
                ToolbarItem(2, ImageView(this).apply { setImageResource(R.drawable.ic_back) })
                        .setOnClickListener { onBackPressed() }
        )
        val button = LuxButton(this).apply {
            setBackgroundStyle(0)
            text = "确认"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dp2px().toFloat())
        }
        toolbar.addRightItem(
                ToolbarItem(2, button).setOnClickListener {
                    // Confirm does nothing unless a non-blank path and a non-empty scene were both
                    // passed in.
                    if (!videoPath.isNullOrBlank()) {
                        if (!scene.isNullOrEmpty()) {
                            UploadRequestBean().run {
                                businessType = this@VideoPlayActivity.scene
                                this.scene = "real_name_authentication"
                                return@run this
                            }.apply {
                                // The upload is keyed by scene and path, with the loading dialog
                                // transformer composed before the scheduler transformer, and the
                                // resulting subscription is handed to register.
                                register(
                                        UploadHelper.uploadPathDefault(
                                                this@VideoPlayActivity.scene!!,
                                                videoPath!!).compose(LoadingDialogs.dialogTransformer<FileUploadResult>(this@VideoPlayActivity))
                                                .compose(RxSchedulers.ioToMain())
                                                .subscribeWith(object : DebugInitializer() {
                                                    override fun onSingleFileUploadSuccess(result: FileUploadResult?) {
                                                        // A null result ends silently: no result is set and
                                                        // the screen stays open.
                                                        result?.run {
                                                            Logger2.info("VideoVerifyService", "认证视频上传成功: $this")
                                                            setResult(Activity.RESULT_OK)
                                                            // Success is reported with error code 1, and the key
                                                            // is the uploaded file's fileKey.
                                                            VideoVerifyService.videoUploadCallback?.invoke(
                                                                    UploadResult(true, 1, fileKey)
                                                            )
                                                            finish()
                                                        }
                                                    }

                                                    override fun onSingleFileUploadFailure(result: FileUploadResult?) {
                                                        // Failures only show a toast, so the user stays on
                                                        // this screen and can tap confirm again.
                                                        LuxToast.showIconText("视频上传失败")
                                                    }

                                                    override fun onError(t: Throwable?) {
                                                        LuxToast.showIconText("视频上传失败")
                                                    }
                                                })
                                )
                            }
                        }
                    }
                }
        )
        // Sets the confirm button's held layout params to 52 by 26 dp.
        button.layoutParams.apply {
            height = 26.dp2px()
            width = 52.dp2px()
        }

        // Without a path the player is never initialised, and later playVideo calls only log a
        // warning.
        if (!videoPath.isNullOrBlank()) {
            initPlayer()
        }

        // Tapping the video toggles between paused and playing; after completion it restarts from the beginning
        videoView.setOnClickListener {
            // Example: after completion isPlaying and isCompleted are both true, so a tap seeks to
            // 0, clears isCompleted and starts playback again.
            if (isPlaying) {
                if (isCompleted) {
                    videoView.seekTo(0)
                    isCompleted = false
                }
                isPlaying = false
                playVideo()
            } else {
                // pauseVideo does nothing if the view is not actually playing, but the flag still
                // flips so the next tap plays.
                pauseVideo()
                isPlaying = true
            }
        }
    }


    override fun needFullScreen(): Boolean {
        return true
    }


    override fun needToolBar(): Boolean {
        return false
    }


    override fun needStateLayout(): Boolean {
        return false
    }

    private fun initPlayer() {
        val options = MediaPlayer.MediaPlayerOptions()
        options.isUseNewPrivateMediaPlayerCore = true
        videoView.initialize(options)
        videoView.keepScreenOn = true
        // Looping is off so that onCompletion fires when the video ends.
        videoView.setLooping(false)
        // 设置可拉伸显示模式
        videoView.setVideoScalingMode(1)
        videoView.setDataSource(videoPath, 3)
        videoView.prepareAsyncToPlay()
        videoView.setListener(object : VideoViewListener {
            override fun OnSeekComplete() {
            }

            override fun onInfo(what: Int, msg: Int) {
            }

            override fun onError(what: Int, msg: Int) {
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

            override fun onPrepared() {
            }

            override fun onBufferingUpdate(percent: Int) {
            }

            // Marks the video as finished and held, so onResume will not auto-play it and the next
            // tap restarts it from 0.
            override fun onCompletion() {
                playIcon.visibility = View.VISIBLE
                isCompleted = true
                isPlaying = true
            }

        })
    }

    private fun pauseVideo() {
        // Only a view that is really playing is paused, and the play icon is shown again.
        if (videoView != null && videoView.isPlaying) {
            videoView.pause()
            playIcon.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (videoView != null) {
            videoView.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseVideo leaves isPlaying unchanged, so if it was false the next onResume resumes
        // playback.
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Also runs when the screen is first shown, since isPlaying starts false, and this is what
        // starts playback.
        if (!isPlaying) {
            playVideo()
        }
    }

    private fun playVideo() {
        if (!videoPath.isNullOrBlank()) {
            videoView.start()
            playIcon.visibility = View.GONE
        } else {
            Logger2.warn("VideoVerifyService", "Video Path isEmpty")
        }
    }


    companion object {

        @JvmStatic
        fun start(context: Activity, videoPath: String, scene: String) {
            // Request code 10001 lets the caller recognise this screen's result.
            context.startActivityForResult(Intent(
                    context,
                    VideoPlayActivity::class.java
            )
                    .putExtra("video_path", videoPath)
                    .putExtra("scene", scene), 10001)
        }
    }
}
