/*
 * Plays one gift effect at a time, either an SVGA animation or an MP4 video, from a file already
 * downloaded through EffectManager. While attached it registers a listener with EffectManager.
 * When a download for the URL in curEffectModel succeeds, loadEffect picks loadSvga or loadMp4 by
 * the model's type, and each creates a full-size child view on first use. Completion, errors and
 * detachment all lead to reset, which clears the current model and tears down the video child.
 * Decode or playback failures also ask EffectManager to download the URL again.
 */
package com.bx.im.gift

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import app.effect.EffectModel
import app.effect.SvgaExtra
import effect.VideoViewListener
import logging.Logger2
import app.meta.Md5Util
import logging.AppLogger
import svga.SvgaCallback
import svga.SvgaDrawable
import svga.SvgaDynamicEntity
import svga.SvgaParser
import svga.SvgaVideoItem
import java.io.FileInputStream

class EffectView : FrameLayout {
    private val parser by lazy { SvgaParser(context) }
    /**
     * Bitmaps keyed by SvgaExtra that are injected into SVGA animations as dynamic images; they
     * are read through getExtraBitmap, which evicts recycled entries.
     */
    internal val extraBitmapCache by lazy { hashMapOf<SvgaExtra, Bitmap>() }
    internal val TAG = "EffectView"
    internal var playing = false
    /**
     * The effect currently expected. Download callbacks and SVGA parse results are applied only
     * when they match it, and reset sets it back to null.
     */
    internal var curEffectModel: EffectModel? = null
    internal var sVGAImageView: SVGAImageView? = null
    internal var videoView: EffectVideoView? = null

    //最大播放时长
    internal val MAX_PLAY_TIME = 15000L
    internal var lastPlayTime = 0L
    /**
     * A single listener instance, so the same object that onAttachedToWindow adds is the one
     * onDetachedFromWindow removes.
     */
    private val callback = EffectCallback()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Keeps the SVGA child for reuse, but stops, releases, detaches and nulls the video child, so
     * the next MP4 gets a fresh EffectVideoView from loadMp4.
     */
    fun reset() {
        playing = false
        curEffectModel = null
        sVGAImageView?.x()
        videoView?.apply {
            stop(false)
            release()
            (parent as? ViewGroup)?.removeView(this)
            videoView = null
        }
    }

    /**自定义动效下载完成*/
    inner class EffectCallback : EffectManager.EffectListener {
        override fun onDownloadSuccess(url: String, localPath: String) {
            curEffectModel?.apply {
                // A finished download for any URL other than the current effect's is ignored, so a
                // stale download cannot start playback.
                if (url == this.url) {
                    loadEffect(this, localPath)
                }
            }
        }

        /**
         * A matching failure clears the state so a new effect can be assigned; failures for other
         * URLs leave the current effect untouched.
         */
        override fun onDownloadFailed(url: String) {
            curEffectModel?.apply {
                if (url == this.url) {
                    playing = false
                    curEffectModel = null
                }
            }
        }
    }

    /**
     * Returns a cached bitmap only while it is still usable. A recycled entry is removed so it is
     * not found again, and a null extra or a missing entry both give null.
     */
    fun getExtraBitmap(extra: SvgaExtra?): Bitmap? {
        return extra?.let {
            extraBitmapCache[extra]?.run {
                if (isRecycled) {
                    extraBitmapCache.remove(extra)
                    null
                } else this
            }
        }
    }


    fun loadEffect(effectModel: EffectModel, localPath: String) {
        // Type 1 is SVGA and type 2 is MP4. Any other value is only logged, and playing and
        // curEffectModel are left as they were.
        when (effectModel.type) {
            1 -> {
                //SVGA
                loadSvga(effectModel, localPath)
            }
            2 -> {
                loadMp4(effectModel, localPath)
            }
            else -> {
                Logger2.error("$TAG ,  loadEffect:Unsupported Effect Type:$effectModel, $localPath")
            }
        }
    }


    fun loadMp4(effectModel: EffectModel, localPath: String) {
        // The video child is built only when none exists and fills this layout; because reset
        // nulls it, a new one is built after every played video.
        if (videoView == null) {
            videoView = EffectVideoView(context)
            videoView?.apply {
                this@EffectView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
        videoView?.apply {
            play(localPath, object : VideoViewListener() {
                override fun onCompletion() {
                    super.onCompletion()
                    reset()
                }

                // On a playback error the state is reset, and the same local path is handed back
                // for another download of type 2.
                override fun onError(what: Int, extra: Int) {
                    super.onError(what, extra)
                    Logger2.info("$TAG , loadMp4Error:$effectModel , path:$localPath")
                    reset()
                    //下载失败的重新下载
                    EffectManager.retryDownload(effectModel.url, 2, localPath)
                }
            })
        } ?: run {
            Logger2.info("$TAG , loadMp4Error:$effectModel , videoView:${videoView}")
        }
    }

    fun loadSvga(effectModel: EffectModel, localPath: String) {
        // The SVGA child is built once with loops set to 1, so onFinished fires after a single
        // pass and resets the view.
        if (sVGAImageView == null) {
            sVGAImageView = SVGAImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loops = 1
                callback = object : SvgaCallback {
                    override fun onFinished() {
                        Logger2.info("$TAG , loadSvga onFinished")
                        reset()
                    }

                    override fun onStep(frame: Int, percentage: Double) {

                    }

                    override fun onRepeat() {
                    }

                    override fun onPause() {
                    }
                }
            }
            addView(sVGAImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // The MD5 of the URL is passed to the parser as its cache key, so the same URL always maps
        // to the same key.
        val cacheKey = Md5Util.md5(effectModel.url)
        try {
            parser.decodeFromInputStream(
                FileInputStream(localPath),
                cacheKey,
                object : SvgaParser.SvgaParseCallback {
                    override fun onComplete(videoItem: SvgaVideoItem) {
                        // The result is dropped if another effect has since become current or the
                        // view is no longer attached, so an outdated animation is not shown.
                        if (effectModel != curEffectModel) return
                        if (!isAttachedToWindow) return
                        sVGAImageView?.run {
                            val extraBitmap = getExtraBitmap(effectModel.config)
                            // A usable bitmap is bound as a dynamic image under config.key. A
                            // non-null bitmap implies config is non-null, because getExtraBitmap
                            // returns null for a null extra.
                            if (extraBitmap != null && !extraBitmap.isRecycled) {
                                //有效头像，显示头像
                                val dynamicItem = SvgaDynamicEntity().apply {
                                    setDynamicImage(extraBitmap, effectModel.config?.key ?: "")
                                }
                                setImageDrawable(SvgaDrawable(videoItem, dynamicItem))
                                t()
                                Logger2.info("$TAG , loadSvga loadAvatar Success:$effectModel , avatar:${extraBitmap.isRecycled}")
                            } else {
                                //没有头像显示原始svga效果
                                setVideoItem(videoItem)
                                t()
                                //缺少头像,看配置是否需要展示头像
                                if (effectModel.config != null) {
                                    Logger2.error("$TAG , loadSvga loadAvatar Error:$effectModel , path:$localPath Bitmap null:${extraBitmap == null} , ${extraBitmap?.isRecycled} ")
                                    AppLogger.report(
                                        AppLogger.defaultEvent(),
                                        "avatar:${effectModel.config?.url}, Bitmap null:${extraBitmap == null}"
                                    )
                                }
                            }
                        }
                    }

                    // A parse error takes the same path as an exception thrown while opening or
                    // decoding the file: reset, log, and request a type 1 re-download to the same
                    // local path.
                    override fun onError() {
                        reset()
                        Logger2.error("$TAG , loadSvga onParseError:$effectModel , path:$localPath")
                        //下载失败的重新下载
                        EffectManager.retryDownload(effectModel.url, 1, localPath)
                    }
                },
                true
            )
        } catch (e: Exception) {
            reset()
            Logger2.error("$TAG , loadSvga decodeFromInputStreamError:$effectModel , path:$localPath")
            //下载失败的重新下载
            EffectManager.retryDownload(effectModel.url, 1, localPath)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching clears playing but keeps curEffectModel. The listener added here is removed in
        // onDetachedFromWindow.
        this.playing = false
        EffectManager.addListener(callback)
    }

    override fun onDetachedFromWindow() {
        // The listener is removed first, and reset then stops any playback and drops the video
        // child before the superclass detaches.
        EffectManager.removeListener(callback)
        reset()
        super.onDetachedFromWindow()
    }
}
