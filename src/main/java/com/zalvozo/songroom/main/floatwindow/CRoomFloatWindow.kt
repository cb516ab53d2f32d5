/*
 * Shows a floating room card with a circular avatar, a shaded overlay, an animated sound APNG and
 * a close button, on top of FloatWindowManager. getCustomView inflates the layout once, caches it
 * and wires taps to the registered listener, while getCustomRect positions it. show adds a
 * scale-and-fade-in animation after the base show, and destroy plays the reverse animation before
 * the base removal runs. updateRoomAvatar and both animations act on the cached view, so they have
 * no effect until getCustomView has inflated it.
 */
package com.zalvozo.songroom.main.floatwindow

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.loadCircleAvatarWithBorder
import com.zalvozo.songroom.util.imgload.ImageLoader
import com.elralix.ui.widget.yppmageview.YppImageView
import app.text2.DensityUtils
import app.floatwindow.ui.FloatWindowManager


class CRoomFloatWindow(context: Context) : FloatWindowManager(context) {

    interface FloatWindowClickListener {
        fun onClose()
        fun onClick()
    }

    /**
     * Computed once at construction as 54% of the screen height; a 2000 px tall screen gives 1080
     * px, used as the window rect's bottom.
     */
    private val ANCHOR_BOTTOM: Float = DensityUtils.getScreenHeight().times(0.54.toFloat())
    private var mClickListener: FloatWindowClickListener? = null
    private var customView: View? = null
    private var apngDrawable: ApngDrawable? = null

    init {
        initView()
    }

    /**
     * If customView was never inflated, the safe-call skips postDelayed and super.destroy is not
     * reached.
     */
    override fun destroy() {
        hideAnimation()
        // let the hide animation finish before the window is removed
        customView?.postDelayed({ super.destroy() }, 250)
    }

    /**
     * Left and right both convert 0 dp to 0 px and top stays 0, so only bottom carries a position.
     */
    override fun getCustomRect(): Rect? {
        val rect = Rect()
        rect.left = DensityUtils.dp2px(context, 0f)
        rect.right = DensityUtils.dp2px(context, 0f)
        rect.bottom = ANCHOR_BOTTOM.toInt()
        return rect
    }

    override fun getCustomView(rootView: ViewGroup?): View? {
        // Later calls return the cached view regardless of rootView, so the listeners are attached
        // only once.
        if (customView == null) {
            customView = LayoutInflater.from(context).inflate(R.layout.ents_layout_croom_float_window, rootView, false)
            customView?.setOnClickListener {
                mClickListener?.onClick()
            }
            customView?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
                mClickListener?.onClose()
            }
        }
        return customView
    }

    fun initView() {
    }

    /**
     * Only the reference is cleared here; ivSound keeps the drawable that was set on it.
     */
    fun releaseAPng() {
        apngDrawable?.stop()
        apngDrawable = null
    }

    fun setFloatWindowClickListener(listener: FloatWindowClickListener) {
        this.mClickListener = listener
    }

    /**
     * Draws the avatar with a 1 dp border, then a translucent black circle over ivAvatarShade,
     * then sets a newly created sound APNG on ivSound.
     */
    fun updateRoomAvatar(avatar: String) {
        customView?.findViewById<YppImageView>(R.id.ivAvatar)?.let {
            it.loadCircleAvatarWithBorder(avatar, DensityUtils.dp2pxFloat(1f), -1)
        }
        customView?.findViewById<YppImageView>(R.id.ivAvatarShade)?.let {
            ImageLoader.showCircleAvatar(ColorDrawable(Color.parseColor("#33000000")), it)
        }
        apngDrawable = ApngDrawable.fromResource(context, R.raw.ents_apng_room_card_sound)
        customView?.findViewById<ImageView>(R.id.ivSound)?.setImageDrawable(apngDrawable)
    }

    override fun show() {
        super.show()
        showAnimation()
    }

    /**
     * The avatar group scales to full size and opacity with an overshoot, and the close button
     * fades in, both over 250 ms after a 200 ms delay.
     */
    private fun showAnimation() {
        customView?.findViewById<ConstraintLayout>(R.id.layoutAvatar)?.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.alpha(1f)
            ?.setInterpolator(OvershootInterpolator())
            ?.setDuration(250)
            ?.setStartDelay(200)
            ?.start()

        customView?.findViewById<ImageView>(R.id.ivClose)?.animate()
            ?.alpha(1f)
            ?.setDuration(250)
            ?.setStartDelay(200)
            ?.start()
    }

    /**
     * Shrinks the avatar group to half scale and zero alpha and fades out the close button over
     * 250 ms with no delay, matching the wait in destroy.
     */
    private fun hideAnimation() {
        customView?.findViewById<ConstraintLayout>(R.id.layoutAvatar)?.animate()
            ?.scaleX(0.5f)
            ?.scaleY(0.5f)
            ?.alpha(0f)
            ?.setDuration(250)
            ?.setStartDelay(0)
            ?.start()

        customView?.findViewById<ImageView>(R.id.ivClose)?.animate()
            ?.alpha(0f)
            ?.setDuration(250)
            ?.setStartDelay(0)
            ?.start()
    }
}
