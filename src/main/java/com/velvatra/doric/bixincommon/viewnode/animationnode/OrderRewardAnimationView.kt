/*
 * Plays a reward animation in a FrameLayout inflated from a layout resource. Callers set the link
 * through setAnimationLink, set loopCount and animationType, then call playAnimation with an
 * AnimationListener. Only type 0 is handled: the link plays in the AnimationVideoView, and
 * completion or error is reported to the listener. stopAnimation stops that same video view.
 */
package com.velvatra.doric.bixincommon.viewnode.animationnode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bx.soraka.trace.core.AppMethodBeat
import com.opensource.svgaplayer.SVGAImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.doric.bixincommon.videoview.AnimationVideoView
import doric.animation.AnimationListener
import res.ResId
import res.ResLayout

class OrderRewardAnimationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var animationLink: String? = null

    var loopCount: Int? = 0

    var animationType: Int? = 0

    var videoView: AnimationVideoView? = null


    /**
     * The layout is attached to this view while it is inflated, and the video view is set up here
     * so it is ready before playAnimation.
     */
    init {
        AppMethodBeat.i(56563)
        LayoutInflater.from(context).inflate(ResLayout.orderRewardAnimationView, this)
        var svgaPlayer: SVGAImageView? = findViewById(ResId.svgaPlayer)
        var lottiePlayer: ImageView? = findViewById(ResId.lottiePlayer)
        videoView = findViewById(ResId.videoView)
        videoView?.setup()
        AppMethodBeat.o(56563)
    }

    fun playAnimation(onPlayAnimationCallback: AnimationListener) {
        if (PatchDispatcher.dispatch(arrayOf(onPlayAnimationCallback), this, false, 3687, 1).isSupported) {
            return
        }
        AppMethodBeat.i(56555)
        // Any other animationType, including null, returns without calling the listener.
        if (animationType == 0) {
            // A null or empty link reports onError at once, and AppMethodBeat.o runs before the
            // early return so the i call still gets its matching o.
            if (animationLink.isNullOrEmpty()) {
                onPlayAnimationCallback.onError()
                AppMethodBeat.o(56555)
                return
            }
            // Looping is on only when loopCount is 0; a count of 3 or null turns it off.
            videoView?.setLooping(loopCount == 0)
            animationLink?.let { path ->
                videoView?.play(path, object : AnimationVideoView.VideoCallback() {
                    override fun onCompletion() {
                        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 3686, 1).isSupported) {
                            return
                        }
                        AppMethodBeat.i(56536)
                        // Both overrides run the base callback first and only then notify the
                        // listener.
                        super.onCompletion()
                        onPlayAnimationCallback.onComplete()
                        AppMethodBeat.o(56536)
                    }

                    override fun onError(errorCode: Int, extra: Int) {
                        if (PatchDispatcher.dispatch(arrayOf(errorCode, extra), this, false, 3686, 2).isSupported) {
                            return
                        }
                        AppMethodBeat.i(56538)
                        super.onError(errorCode, extra)
                        onPlayAnimationCallback.onError()
                        AppMethodBeat.o(56538)
                    }

                })
            }
        }

        AppMethodBeat.o(56555)
    }

    fun stopAnimation() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 3687, 2).isSupported) {
            return
        }
        AppMethodBeat.i(56559)
        // Only the type 0 video view is stopped; other types do nothing.
        if (animationType == 0) {
            videoView?.let {
                it.stop(true)
            }
        }
        AppMethodBeat.o(56559)
    }

    fun setAnimationLink(link: String) {
        if (PatchDispatcher.dispatch(arrayOf(link), this, false, 3687, 0).isSupported) {
            return
        }
        AppMethodBeat.i(56551)
        // The link is read only when playAnimation runs, so it must be set before that call.
        this.animationLink = link
        AppMethodBeat.o(56551)
    }
}
