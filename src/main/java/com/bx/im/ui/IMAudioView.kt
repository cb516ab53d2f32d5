/*
 * Shows a voice message with a play/pause icon, an animated wave while playing and the duration in
 * whole seconds. Callers switch between startAnimation, stopAnimation and resetToIdle, and the
 * playing flag lets the wave restart when the view is attached again. Child views are looked up
 * once and kept in a map by findCachedView.
 */
package com.bx.im.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import anim.ApngDrawable
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import kotlin.math.roundToInt

class IMAudioView : FrameLayout {
    private var viewCache: HashMap<Int, View>? = null

    var playing = false
    var duration = 0L
    private var animationDrawable: ApngDrawable? = null

    /**
     * Each constructor inflates the same layout into this frame, so its child ids can be found by
     * findCachedView.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, LayoutResIds.layoutImAudio, this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, LayoutResIds.layoutImAudio, this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        View.inflate(context, LayoutResIds.layoutImAudio, this)
    }

    fun updateDuration(duration: Long) {
        this.duration = duration
        showDurationText(duration)
    }

    /**
     * The APNG drawable is created on the first call and reused after that; if creation returns
     * null the wave image is cleared and nothing starts.
     */
    fun startAnimation() {
        playing = true
        findCachedView(ViewIds.ivPlayState)?.also {
            (it as ImageView).setImageResource(DrawableRes2.icVoicePause)
        }
        val drawable = animationDrawable ?: ApngDrawable.create(
            context,
            "ani_fastorder_orderlist_voice.png"
        )?.apply {
            setLoopCount(0)
        }
        animationDrawable = drawable

        findCachedView(ViewIds.ivVoiceAnim)?.also {
            (it as ImageView).setImageDrawable(drawable)
        }
        animationDrawable?.start()
    }

    /**
     * Stops the wave but leaves the pause icon and current frame; resetToIdle restores the play
     * icon and the static wave.
     */
    fun stopAnimation() {
        playing = false
        animationDrawable?.stop()
    }

    fun resetToIdle() {
        playing = false
        findCachedView(ViewIds.ivPlayState)?.also {
            (it as ImageView).setImageResource(DrawableRes2.icVoicePlay)
        }
        animationDrawable?.stop()
        findCachedView(ViewIds.ivVoiceAnim)?.also {
            (it as ImageView).setImageResource(DrawableRes2.icVoiceWave)
        }
        showDurationText(duration)
    }

    /**
     * Milliseconds are rounded to the nearest second, e.g. 2500 becomes 3 and 1400 becomes 1,
     * followed by a double quote mark.
     */
    @SuppressLint("SetTextI18n")
    fun showDurationText(duration: Long) {
        val tvVoiceTime = findCachedView(ViewIds.tvVoiceTime) as? TextView
        tvVoiceTime?.text = "${(duration / 1000F).roundToInt()}\""
    }




    /**
     * Restarts the wave only while playing is still true; onDetachedFromWindow stops it without
     * clearing that flag.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playing) {
            animationDrawable?.also {
                (findCachedView(ViewIds.ivVoiceAnim) as ImageView?)?.setImageDrawable(it)
                it.start()
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationDrawable?.also {
            if (it.isRunning) {
                it.stop()
            }
        }
    }

    /**
     * The map is created on first use; each id found by findViewById is then served from the map.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache.let {
            if (it == null) {
                val map = HashMap<Int, View>()
                viewCache = map
                map
            } else {
                it
            }
        }
        var value = cache[id]
        if (value == null) {
            value = findViewById(id)
            cache[id] = value
        }
        return value
    }
}
