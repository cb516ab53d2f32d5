/*
 * A FrameLayout that spawns short-lived icon animations starting from its top edge and can fade
 * out a title image. Effects start directly through showRandomEffect or showTargetEffect, or
 * through MessageHandler, which maps a message's what code to one of these calls on the main
 * thread. Each effect borrows a YppImageView from viewPool and runs an animator bound to
 * effectItemListener. That listener counts running effects and returns the view to the pool when
 * the effect ends.
 */
package com.bx.im.effect

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import effects.EffectListener
import app.poke.effect.FlyIconAnimator
import app.poke.effect.ObjectPool
import app.poke.effect.PokeEffectAnimator
import app.poke.effect.PokeViewProvider
import java.lang.ref.WeakReference
import app.text2.DensityUtils

class PokeView : FrameLayout {

    internal var titleView: YppImageView? = null

    /**
     * Goes up on every effect start and down on every effect end, so it holds the number of
     * effects in flight.
     */
    private var effectCount: Int = 0
    /**
     * Only the lowest bit is read, so alternation survives Int overflow: MAX_VALUE is odd and
     * MIN_VALUE is even.
     */
    private var flipCounter: Int = 0

    /**
     * Views taken out in the show methods come back only through onEffectEnd, so a view is reused
     * only after its animation has finished.
     */
    internal val viewPool: ObjectPool<YppImageView> = ImageViewPool()

    private val vibrator: Vibrator? by lazy {
        AppMethodBeat.i(147626);
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            .apply { AppMethodBeat.o(147626) }
    }
    /**
     * A 72dp margin for target effects: with a 1080px screen and 3x density, offsetRange is 216
     * and x falls between about 216 and 864.
     */
    private val offsetRange = DensityUtils.dp2px(90f - 18f)

    /**
     * Built once and shared by every animator, so the count and recycling logic live in one place.
     */
    private val effectItemListener: EffectListener by lazy {
        AppMethodBeat.i(147613);
        object : EffectListener {
            override fun onEffectStart(iEffect: PokeViewProvider) {
                AppMethodBeat.i(147607)
                effectCount++
                AppMethodBeat.o(147607)
            }

            override fun onEffectEnd(iEffect: PokeViewProvider) {
                AppMethodBeat.i(147609)
                effectCount--
                viewPool.recycle(iEffect.getView() as YppImageView)
                AppMethodBeat.o(147609)
            }
        }.apply { AppMethodBeat.o(147613) }
    }

    constructor(context: Context) : super(context) {
        AppMethodBeat.i(150750);
        PointF(0.0f, 0.0f)
        MessageHandler(this);
        AppMethodBeat.o(150750)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(150752);
        PointF(0.0f, 0.0f)
        MessageHandler(this);
        AppMethodBeat.o(150752)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(150753);
        PointF(0.0f, 0.0f)
        MessageHandler(this);
        AppMethodBeat.o(150753)
    }

    fun fadeOutTitle() {
        AppMethodBeat.i(150738);
        val animatorSet = AlphaAnimation(1.0f, 0.0f)
        animatorSet.duration = 500L
        animatorSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                AppMethodBeat.i(147617)
                // Setting GONE is needed because an AlphaAnimation without fillAfter restores full
                // opacity once it ends.
                titleView?.visibility = View.GONE
                AppMethodBeat.o(147617)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        titleView?.startAnimation(animatorSet)
        AppMethodBeat.o(150738);
    }

    /**
     * Inner so that new views are created with the enclosing view's context.
     */
    inner class ImageViewPool : ObjectPool<YppImageView>() {
        override fun create(): YppImageView {
            AppMethodBeat.i(147634);
            return createView().also { AppMethodBeat.o(147634) }
        }

        private fun createView(): YppImageView {
            AppMethodBeat.i(147632);
            return YppImageView(context).also { AppMethodBeat.o(147632) }
        }
    }

    /**
     * Holds the view weakly, so queued messages do not keep a detached view in memory, and handles
     * them on the main looper because views may only be touched there.
     */
    class MessageHandler(pokeView: PokeView) : Handler(Looper.getMainLooper()) {

        companion object {
            const val SHOW_EFFECT_TARGET = 0x01
            const val FADE_OUT_TITLE = 0x02
            const val SHOW_EFFECT_RANDOM = 0x03
        }

        private val viewRef = WeakReference<PokeView>(pokeView)

        /**
         * arg1 carries the index, arg2 the total and obj the icon string. A non-String obj becomes
         * null, which makes the show methods return without effect, and unknown codes are ignored.
         */
        override fun handleMessage(msg: Message) {
            AppMethodBeat.i(147604);
            when (msg.what) {
                SHOW_EFFECT_TARGET -> {
                    viewRef.get()?.showTargetEffect(msg.arg1, msg.arg2, msg.obj as? String)
                }

                SHOW_EFFECT_RANDOM -> {
                    viewRef.get()?.showRandomEffect(msg.arg1, msg.arg2, msg.obj as? String)
                }

                FADE_OUT_TITLE -> {
                    viewRef.get()?.fadeOutTitle()
                }
            }
            AppMethodBeat.o(147604);
        }
    }


    fun showRandomEffect(index: Int, totalSum: Int, icon: String?) {
        AppMethodBeat.i(150744);
        // A missing icon draws nothing and takes no view from the pool.
        if (icon == null || icon.isEmpty()) {
            AppMethodBeat.o(150744);
            return
        }
        val halfScreenWidth = DensityUtils.getScreenWidth() / 2
        // A zero total would give infinity or NaN from the double division and land in the
        // narrower branch, so it is mapped to the wide range.
        val range = if (totalSum == 0) {
            halfScreenWidth * 0.9
        } else {
            // With half 540, index 2 of 4 gives 0.5 and a range of 486, while index 0 gives 0.0
            // and a range of 270.
            when (index * 1.0 / totalSum) {
                in 0.25..0.75 -> halfScreenWidth * 0.9
                else -> halfScreenWidth * 0.5
            }
        }

        val pokeImageView = viewPool.obtain()
        val originPoint = PointF()

        // alternate the side of the screen centre for each effect
        val flip = flipCounter++ and 1 == 1
        // x is the centre plus or minus up to range. For example, with half 540, range 486, flip
        // set and random 0.5, x = 540 − 243 = 297.
        val x = (halfScreenWidth + (1.0 * (if (flip) -1 else 1)) * Math.random() * range).toFloat()

        originPoint.x = x
        originPoint.y = 0f

        PokeEffectAnimator(pokeImageView, this, originPoint, icon).apply {
            setListener(effectItemListener)
        }.start()
        AppMethodBeat.o(150744);
    }

    fun showTargetEffect(index: Int, sum: Int, icon: String?) {
        AppMethodBeat.i(150733);
        if (icon == null || icon.isEmpty()) {
            AppMethodBeat.o(150733);
            return
        }
        val pokeImageView = viewPool.obtain()

        val halfScreenWidth = DensityUtils.getScreenWidth() / 2
        val originPoint = PointF()
        // A single icon starts at the centre; otherwise (random − 0.5) × 2 spreads x across ±(half
        // − offsetRange) around the centre.
        originPoint.x = (if (sum == 1) halfScreenWidth.toFloat() else (halfScreenWidth + (Math.random() - 0.5f) * (halfScreenWidth - offsetRange) * 2).toFloat())
        originPoint.y = 0.toFloat()

        // index is passed on unchanged to the animator, and effectItemListener ties the animator
        // into the pool and the counter.
        FlyIconAnimator(pokeImageView, 2, this, originPoint, index, icon).apply {
            setListener(effectItemListener)
        }.start()
        AppMethodBeat.o(150733);
    }
}
