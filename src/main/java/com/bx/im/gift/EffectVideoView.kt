/*
 * Wraps the platform video view to play a local gift effect file once. play sets the player up on
 * first use through initPlayer, guarded by isInit, then loads the path, turns looping off, starts
 * async preparation and attaches the listener. Both methods return early when PatchDispatcher
 * reports the call supported.
 */
package com.bx.im.gift

import android.content.Context
import android.slkmedia.mediaplayer.MediaPlayer
import android.slkmedia.mediaplayer.VideoViewListener
import android.slkmedia.mediaplayer.YPPVideoView
import android.util.AttributeSet
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class EffectVideoView : YPPVideoView {

    /**
     * Set at the start of initPlayer, so play configures the player only once per view.
     */
    private var isInit = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    fun initPlayer() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 927, 1).isSupported) {
            return
        }
        AppMethodBeat.i(154748)

        isInit = true
        // All options are set before initialize, which takes them along with the texture-view
        // container. isVideoOpaque is false, so the video layer is not opaque.
        val playerOptions = MediaPlayer.MediaPlayerOptions()
        playerOptions.mediaPlayerMode = 2
        playerOptions.videoDecodeMode = 2
        playerOptions.externalRenderMode = 1
        playerOptions.isUseNewPrivateMediaPlayerCore = true
        playerOptions.enableAsyncDNSResolver = false
        playerOptions.isVideoOpaque = false
        initialize(playerOptions, TEXTUREVIEW_CONTAINER, false)

        // Scaling and mask modes are applied only after initialize has run.
        setVideoScalingMode(7)
        setVideoMaskMode(1)

        AppMethodBeat.o(154748)
    }

    fun play(filePath: String, listener: VideoViewListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(filePath, listener), this, false, 927, 0).isSupported) {
            return
        }
        AppMethodBeat.i(154746)
        // A view that was never initialised is set up here, so callers may call play directly.
        if (!isInit) {
            initPlayer()
        }
        setDataSource(filePath, 5)
        // Looping is off so each gift effect plays a single time.
        setLooping(false)
        prepareAsyncToPlay()
        setListener(listener)
        AppMethodBeat.o(154746)
    }
}
