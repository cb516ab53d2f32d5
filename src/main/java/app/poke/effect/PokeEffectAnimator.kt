/*
 * Animates one icon that leaves a start point while swaying sideways, then removes it. start
 * attaches imageView to parent, sizes and places it, and loads icon. It then builds a c through
 * createSpring with a random distance, attaching motionUpdater and a callback that calls finish.
 * motionUpdater moves translationX along a sine wave and calls finish when velocity reaches zero
 * or the image drops below the parent. finish acts only once, detaching the image and notifying
 * the listener, so setListener must be called before start for onEffectStart to fire.
 */
package app.poke.effect

import android.graphics.PointF
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView

import i1.b
import i1.c
import kotlin.math.sin
import app.text2.DensityUtils

class PokeEffectAnimator(
    val imageView: YppImageView,
    val parent: ViewGroup,
    private val startLocation: PointF,
    private val icon: String
) : PokeViewProvider {
    /**
     * Base distance is 266dp in pixels, and start adds a random spread of up to plus or minus
     * 10dp.
     */
    private val travelDistance = DensityUtils.dp2pxFloat(266f)
    private var swayAmplitude = DensityUtils.dp2pxFloat(20f)
    private var springAnimation: c? = null
    /**
     * The first finish call sets this, and every later call then returns at once.
     */
    private var ended = false
    private var listener: EffectListener? = null

    override val view: View
        get() {
            return imageView
        }

    private val motionUpdater = object : b.r_2 {

        // Zero until the first invocation, which records the time and the starting translationX,
        // so the first step has a time delta of 0 and no offset.
        private var lastTime = 0L
        private var startTranslationX = -1f;
        private var phase: Double = 0.0
        private var sign: Double = if (Math.random() > 0.5) -1.0 else 1.0

        override fun a(
            animation: b<out b<*>>?,
            value: Float,
            velocity: Float
        ) {
            AppMethodBeat.i(147230);
            if (lastTime == 0L) {
                lastTime = SystemClock.uptimeMillis()
                startTranslationX = imageView.translationX
            }

            // A parent that has not been laid out yet reports height 0, so the screen height is
            // used as the bottom bound.
            val height = if (parent.height > 0) parent.height else DensityUtils.getScreenHeight()
            var time = SystemClock.uptimeMillis() - lastTime;
            lastTime = SystemClock.uptimeMillis()
            imageView.translationX = startTranslationX + (sin(phase) * sign * swayAmplitude).toFloat();
            // Phase advances by pi per second, so one full sway takes two seconds. After 500 ms
            // phase is pi/2, and the next offset is sign times swayAmplitude.
            phase += time * Math.PI / 1_000.0;
            if (velocity <= 0 || imageView.y > height) {
                finish();
            }
            AppMethodBeat.o(147230);
        }
    }

    fun createSpring(
        view: View?,
        property: b.s_2?,
        velocity: Float
    ): c {
        AppMethodBeat.i(147276);
        var springAnimation = c(view, property)
        springAnimation.t(velocity)
        springAnimation.s(0.00001f)
        springAnimation.j(3f)
        AppMethodBeat.o(147276);
        return springAnimation
    }

    fun finish() {
        AppMethodBeat.i(147280);
        if (ended) {
            AppMethodBeat.o(147280);
            return
        }
        ended = true
        imageView.setLayerType(View.LAYER_TYPE_NONE, null)
        springAnimation?.d()
        if (imageView.parent != null) {
            (imageView.parent as ViewGroup).removeView(imageView)
        }
        listener?.onEffectEnd(this);
        AppMethodBeat.o(147280);
    }

    fun setListener(listener: EffectListener?) {
        this.listener = listener
    }

    /**
     * 开始动效
     */
    fun start() {
        AppMethodBeat.i(147272);
        listener?.onEffectStart(this)
        if (imageView.parent == null) {
            this.parent.addView(imageView)
        }
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Resize view
        val params = imageView.layoutParams
        if (params != null) {
            params.width = DensityUtils.dp2px(50f)
            params.height = DensityUtils.dp2px(50f)
            imageView.layoutParams = params
        }
        val avatarSize = DensityUtils.dp2px(50f) / 2
        imageView.alpha = 1f
        // Example: if 50dp is 150 px, avatarSize is 75, and x becomes startLocation.x minus 37
        // after integer division.
        imageView.x = (startLocation.x.toInt() - avatarSize / 2).toFloat()
        imageView.y = (startLocation.y.toInt() - avatarSize / 2).toFloat()
        imageView.load(icon)

        // Gives each effect a value between 256dp and 276dp, which is passed to createSpring as
        // the velocity.
        val distance =
            travelDistance + (DensityUtils.dp2pxFloat(20f) * (Math.random() - 0.5)).toFloat()

        val springAnimation =
            createSpring(imageView, b.n, distance);
        springAnimation.c(motionUpdater);

        // finish is reached from here as well as from motionUpdater, and its ended flag makes sure
        // only the first path does the cleanup.
        springAnimation.b(object : b.q_2 {
            override fun a(
                animation: b<b<*>>?,
                canceled: Boolean,
                value: Float,
                velocity: Float
            ) {
                AppMethodBeat.i(147241);
                finish()
                AppMethodBeat.o(147241);
            }

        })
        springAnimation.o()


        this.springAnimation = springAnimation;
        AppMethodBeat.o(147272);
    }
}
