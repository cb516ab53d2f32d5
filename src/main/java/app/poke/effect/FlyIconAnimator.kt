/*
 * Flies one icon image over a parent ViewGroup from startLocation, in a mode chosen by animType: a
 * burst (1) launched at a random angle with a fade-in, or a spring fly (2) that starts sideways at
 * random. Each start method attaches the view if it is detached, sizes it, centres it on the start
 * point and loads the icon. It then builds two objects held in springX and springY and passes them
 * the callbacks horizontalUpdate and verticalUpdate. Those callbacks reverse motion at the edges,
 * mirror the tilt through rotateTo, and fade or end the icon near the bottom. Every ending path
 * goes through finish, which runs once.
 */
package app.poke.effect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.elralix.ui.widget.yppmageview.YppImageView
import app.text2.DensityUtils
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class FlyIconAnimator(private val view: YppImageView, private val animType: Int, private val parent: ViewGroup,
                      private val startLocation: PointF, private val count: Int, private val icon: String) : PokeViewProvider {

    companion object {
        const val START_DIRECT_LEFT = 1
        const val START_DIRECT_RIGHT = 2
    }

    /**
     * Launch angle bounds in degrees for the burst. startBurst picks a value between them with the
     * same random number that picks the starting rotation.
     */
    private val angleRange = arrayOf(280, 350)
    private val maxDistance = 3600f
    private val shortDistance = 1600f
    private val speed = 1000f
    private val horizontalDistance = 600f
    private val fallDistance = 2600f
    /**
     * Screen height times 4/5, compared against view.y in verticalUpdate to start the burst fade;
     * a 2000 px screen gives 1600.
     */
    private val rightLimit = DensityUtils.getScreenHeight() * 4 / 5
    private val edgeMargin = DensityUtils.dp2px(100f)
    private val sideMargin = DensityUtils.dp2px(72f)
    /**
     * On the burst path, only the side bounce whose count equals this value halves the horizontal
     * speed and moves the lost speed into the vertical velocity. Later bounces only reverse
     * direction.
     */
    private val bounceLimit = 2

    /**
     * Set by finish so that repeated calls do nothing. This includes the fall animator's cancel
     * listener, which fires while finish itself is cancelling it.
     */
    private var ended = false
    /**
     * Tilt in degrees as tracked by rotateTo, reduced modulo 360 and mirrored to 360 minus itself
     * on each turn. view.rotation can lag behind it while rotationAnimator runs.
     */
    private var rotation = 0
    private var rotationAnimator: ObjectAnimator? = null
    private var fallAnimator: ObjectAnimator? = null
    private var fadeAnimator: ObjectAnimator? = null
    private var springX: i1.c? = null
    private var springY: i1.c? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var bounceCount = 0
    /**
     * Latest velocities reported by the callbacks. horizontalUpdate reads velocityY, which the
     * vertical callbacks write, so it can keep the total speed at the limiting bounce.
     */
    private var velocityX = 0f
    private var velocityY = 0f
    private var listener: EffectListener? = null

    private val horizontalUpdate = object : i1.b.r_2 {
        override fun a(animation: i1.b<*>, value: Float, velocity: Float) {
            velocityX = velocity
            //右边界反弹
            if (velocity > 0 && view.x > maxX) {
                rotateTo(START_DIRECT_RIGHT)
                when (animType) {
                    1 -> {
                        bounceCount++
                        velocityX = if (bounceCount == bounceLimit) -abs(velocity) / 2f else -abs(velocity)
                        if (bounceCount == bounceLimit) {
                            velocityY = (if (velocityY < 0) -1f else 1f) * sqrt(velocity * velocity + velocityY * velocityY - velocityX * velocityX)
                            springY?.apply {
                                t(velocityY)
                                o()
                            }
                        }
                        animation.m(velocityX)
                    }
                    else -> {
                        velocityX = -abs(velocity)
                        animation.m(velocityX)
                    }
                }
            }
            //左边界反弹
            else if (velocity < 0 && view.x < minX) {
                rotateTo(START_DIRECT_LEFT)
                when (animType) {
                    1 -> {
                        bounceCount++
                        velocityX = if (bounceCount == bounceLimit) abs(velocity) / 2f else abs(velocity)
                        if (bounceCount == bounceLimit) {
                            velocityY = (if (velocityY < 0) -1f else 1f) * sqrt(velocity * velocity + velocityY * velocityY - velocityX * velocityX)
                            springY?.apply {
                                t(velocityY)
                                o()
                            }
                        }
                        animation.m(velocityX)
                    }
                    else -> {
                        velocityX = abs(velocity)
                        animation.m(velocityX)
                    }
                }
            }
        }
    }

    /**
     * For type 2, the left limit sits sideMargin left of the start point, shifted by half the view
     * width and clamped at 0. With start x 500, sideMargin 216 and width 156 it gives 206. Other
     * types use 0.
     */
    private val minX: Int
        get() {
            return when (animType) {
                2 -> {
                    val left = startLocation.x.toInt() - sideMargin - view.width / 2
                    if (left >= 0) left else 0
                }
                1 -> {
                    0
                }
                else -> {
                    0
                }
            }
        }

    /**
     * For type 2, this is the start point plus sideMargin minus half the width, capped at
     * parent.width - view.width. With start x 500, sideMargin 216 and width 156 it gives 638
     * unless the parent is narrower than 794. Other types use the cap.
     */
    private val maxX: Int
        get() {
            return when (animType) {
                2 -> {
                    if (startLocation.x.toInt() + sideMargin - view.width / 2 > parent.width - view.width)
                        parent.width - view.width
                    else
                        startLocation.x.toInt() + sideMargin - view.width / 2
                }
                1 -> {
                    parent.width - view.width
                }
                else -> {
                    parent.width - view.width
                }
            }
        }

    fun getType(): Int {
        return animType
    }

    fun getParentView(): ViewGroup {
        return parent
    }

    override fun getView(): View {
        return view
    }

    fun getImageView(): YppImageView {
        return view
    }

    /**
     * onEffectStart fires before any motion, so setListener must come first. animType values other
     * than 1 and 2 start nothing and never call finish on their own.
     */
    fun start() {
        listener?.onEffectStart(this)
        when (animType) {
            1 -> startBurst()
            2 -> startSpringFly() //弹簧动画
        }
    }

    private fun startSpringFly() {
        if (view.parent == null) {
            parent.addView(view)
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        view.layoutParams?.apply {
            width = DensityUtils.dp2px(52f)
            height = DensityUtils.dp2px(52f)
        }
        view.alpha = 1f
        view.x = (startLocation.x.toInt() - view.width / 2).toFloat()
        view.y = (startLocation.y.toInt() - view.height / 2).toFloat()
        view.load(icon)

        // The random direction sets both the horizontal velocity and the starting tilt: left gives
        // -600 and 15 degrees, right gives 600 and 345 degrees.
        val toLeft = Math.random() > 0.5
        val velocity = if (toLeft) {
            -horizontalDistance
        } else {
            horizontalDistance
        }
        val endRotation: Int = if (toLeft) {
            15
        } else {
            345
        }
        rotation = endRotation
        view.rotation = endRotation.toFloat()
        springX = createSpring(view, i1.b.m, velocity).apply {
            c(horizontalUpdate)
            o()
        }
        // The vertical object starts with fallDistance. The listener passed through b calls
        // finish, so this mode ends there unless verticalUpdate reaches the bottom first.
        springY = createSpring(view, i1.b.n, fallDistance).apply {
            c(verticalUpdate)
            b(object : i1.b.q_2 {
                override fun a(animation: i1.b<*>, canceled: Boolean, value: Float, velocity: Float) {
                    finish()
                }
            })
            o()
        }
    }

    /**
     * Reached only from the end listener of the damped vertical object on the burst path, for
     * counts that are multiples of 10. The fallAnimator check means at most one fall is created.
     * The view is translated down by the gap between its y and the parent's height.
     */
    private fun startFall() {
        if (fallAnimator == null) {
            val transitionY = view.translationY
            val distance = parent.height - view.y
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, transitionY, transitionY + distance).apply {
                // A gap of 800 px gives 800 ms, halved to 400, then raised to the 500 ms floor. A
                // gap of 2000 px gives 1000 ms.
                var delay = (1000 * distance / speed).toLong() / 2
                if (delay < 500) {
                    delay = 500
                }
                interpolator = AccelerateInterpolator()
                // Both cancel and end lead to finish. The cancel issued inside finish returns
                // early because ended is already set.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator?) {
                        super.onAnimationCancel(animation)
                        finish()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        finish()
                    }
                })
                duration = delay
                start()
            }
            fallAnimator = animator
        }
    }

    private val verticalUpdate = object : i1.b.r_2 {
        override fun a(animation: i1.b<*>, value: Float, velocity: Float) {
            velocityY = velocity
            // At the top edge, a view moving up above y 0 is sent down at the same speed, and its
            // tilt is mirrored with direction 3.
            if (velocity < 0 && view.y < 0) {
                rotateTo(3)
                velocityY = abs(velocity)
                animation.m(velocityY)
                return
            } else if (view.y >= if (getParentView().height > 0) getParentView().height else DensityUtils.getScreenHeight()) {  //下边界结束
                finish()
                return
            } else if (velocity >= 0 && view.y > rightLimit) {
                // The fade is created only once, and only in burst mode.
                if (fadeAnimator == null && animType == 1) {
                    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f).apply {
                        // A 600 px gap at 3000 px/s gives 200 ms, which is kept; at 1000 px/s it
                        // gives 600 ms, which is cut to 300. A velocity of 0 gives an infinite
                        // float; toLong saturates it and the check then cuts it to 300.
                        var duration = ((getParentView().height - view.y) * 1000 / velocity).toLong()
                        if (duration in 0..300) {
                        } else {
                            duration = 300L
                        }
                        setDuration(duration)
                        start()
                    }
                    fadeAnimator = animator
                }
            }
        }
    }

    /**
     * Counts that are multiples of 10, including 0, get a 150 dp view and shortDistance; other
     * counts get 60 dp and maxDistance. The view starts invisible at alpha 0.
     */
    private fun startBurst() {
        if (view.parent == null) {
            parent.addView(view)
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        view.layoutParams?.apply {
            if (count % 10 == 0) {
                width = DensityUtils.dp2px(150f)
                height = DensityUtils.dp2px(150f)
            } else {
                width = DensityUtils.dp2px(60f)
                height = DensityUtils.dp2px(60f)
            }
        }
        view.alpha = 0f
        view.x = (startLocation.x.toInt() - view.width / 2).toFloat()
        view.y = (startLocation.y.toInt() - view.height / 2).toFloat()
        view.load(icon)

        // One random number sets both values: r=0 gives rotation 330 and angle 280 degrees, and
        // r=0.5 gives 345 and 315 degrees. The angle is truncated to whole degrees before it is
        // converted to radians.
        val randomNumber = Math.random()
        rotation = 330 + (randomNumber * 30).toInt()
        val angle = (angleRange[0] + randomNumber * (angleRange[1] - angleRange[0])).toInt() / 180.0f * Math.PI
        view.rotation = rotation.toFloat()
        val distance = if (count % 10 == 0) shortDistance else maxDistance
        // These locals shadow the fields of the same names. With 3600 at 280 degrees, velocityX ≈
        // -625 and velocityY ≈ -3545; at 350 degrees the values swap to ≈ -3545 and ≈ -625.
        val velocityX = distance * cos(angle) * -1
        val velocityY = distance * sin(angle)

        // On this path, X still gets horizontalUpdate for the side bounces, but Y only records its
        // velocity. Its end listener hands over to startFall instead of finish, so neither the top
        // bounce nor the bottom check applies.
        if (count % 10 == 0) {
            springX = createBouncySpring(view, i1.b.m, velocityX.toFloat()).apply {
                c(horizontalUpdate)
                o()
            }
            springY = createDampedSpring(view, i1.b.n, velocityY.toFloat()).apply {
                c(object : i1.b.r_2 {
                    override fun a(animation: i1.b<*>, value: Float, velocity: Float) {
                        this@FlyIconAnimator.velocityY = velocity
                    }
                })
                b(object : i1.b.q_2 {
                    override fun a(animation: i1.b<*>, canceled: Boolean, value: Float, velocity: Float) {
                        startFall()
                    }
                })
                o()
            }
        } else {
            springX = createSpring(view, i1.b.m, velocityX.toFloat()).apply {
                c(horizontalUpdate)
                o()
            }
            springY = createSpring(view, i1.b.n, velocityY.toFloat()).apply {
                c(verticalUpdate)
                b(object : i1.b.q_2 {
                    override fun a(animation: i1.b<*>, canceled: Boolean, value: Float, velocity: Float) {
                        finish()
                    }
                })
                o()
            }
        }
        // Because cos²+sin² = 1, distanceAlpha equals distance, so the fade-in lasts
        // edgeMargin*1000/distance ms; for example, 300 px over 3600 gives 83 ms.
        val distanceAlpha = sqrt(velocityX * velocityX + velocityY * velocityY)
        var duration = abs(edgeMargin * 1000 / distanceAlpha).toLong()
        alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).setDuration(duration)
        alphaAnimator?.start()

    }

    /**
     * LEFT mirrors only residues from 180 to 360, RIGHT only those from 0 to 180, and direction 3
     * all residues outside 90 to 270. A residue of exactly 180 is kept by LEFT but mirrored by
     * RIGHT. Type 1 animates each turn; other types set the rotation at once.
     */
    private fun rotateTo(direct: Int) {
        val residue = rotation % 360
        rotation = residue
        when (direct) {
            START_DIRECT_LEFT -> {
                if (0 <= residue && 180 >= residue) {
                } else if (180 <= residue && 360 >= residue) {
                    when (animType) {
                        1 -> {
                            rotationAnimator?.cancel()
                            // For residue 340 turning left, the end is 20; because it is smaller
                            // than the start it becomes 380, giving a 40 degree turn, and rotation
                            // is stored as 20.
                            var startRotation = rotation.toFloat()
                            var endRotation = 360 - rotation.toFloat()
                            if (endRotation < startRotation) {
                                endRotation += 360
                            } else startRotation += 360
                            rotation = 360 - rotation
                            rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, startRotation, endRotation).apply {
                                start()
                            }
                        }
                        else -> {
                            rotation = 360 - residue
                            view.rotation = rotation.toFloat()
                        }
                    }
                }
            }
            START_DIRECT_RIGHT -> {
                if (0 <= residue && 180 >= residue) {
                    when (animType) {
                        1 -> {
                            rotationAnimator?.cancel()
                            // For residue 30 turning right, the end is 330; because it is larger,
                            // the start becomes 390, giving a 60 degree turn back, and rotation is
                            // stored as 330.
                            var startRotation = rotation.toFloat()
                            var endRotation = 360 - rotation.toFloat()
                            if (endRotation < startRotation) {
                                endRotation += 360
                            } else startRotation += 360
                            rotation = 360 - rotation
                            rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, startRotation, endRotation).apply {
                                start()
                            }
                        }
                        else -> {
                            rotation = 360 - residue
                            view.rotation = rotation.toFloat()
                        }
                    }
                } else if (180 <= residue && 360 >= residue) {
                }
            }
            3 -> {
                if (90 <= residue && 270 >= residue) {
                } else if (0 <= residue && 90 >= residue) {
                    when (animType) {
                        1 -> {
                            rotationAnimator?.cancel()
                            var startRotation = rotation.toFloat()
                            var endRotation = 360 - rotation.toFloat()
                            if (endRotation < startRotation) {
                                endRotation += 360
                            } else startRotation += 360
                            rotation = 360 - rotation
                            rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, startRotation, endRotation).apply {
                                start()
                            }
                        }
                        else -> {
                            rotation = 360 - residue
                            view.rotation = rotation.toFloat()
                        }
                    }
                } else if (270 <= residue && 360 >= residue) {
                    when (animType) {
                        1 -> {
                            rotationAnimator?.cancel()
                            var startRotation = rotation.toFloat()
                            var endRotation = 360 - rotation.toFloat()
                            if (endRotation < startRotation) {
                                endRotation += 360
                            } else startRotation += 360
                            rotation = 360 - rotation
                            rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, startRotation, endRotation).apply {
                                start()
                            }
                        }
                        else -> {
                            rotation = 360 - residue
                            view.rotation = rotation.toFloat()
                        }
                    }
                }
            }
        }
    }

    /**
     * The three builders differ only in the value passed to s: 0.0001 here, 0.1 for the bouncy one
     * and 1.0 for the damped one. Each also passes the velocity to t and 1 to j.
     */
    private fun createSpring(view: View, property: i1.b.s_2, velocity: Float): i1.c {
        return i1.c(view, property).apply {
            t(velocity)
            s(0.0001f)
            j(1f)
        }
    }

    private fun createBouncySpring(view: View, property: i1.b.s_2, velocity: Float): i1.c {
        return i1.c(view, property).apply {
            t(velocity)
            s(0.1f)
            j(1f)
        }
    }

    private fun createDampedSpring(view: View, property: i1.b.s_2, velocity: Float): i1.c {
        return i1.c(view, property).apply {
            t(velocity)
            s(1.0f)
            j(1f)
        }
    }

    /**
     * Restores the layer type set by the start methods and stops every animation object. It then
     * detaches the view and reports onEffectEnd last, so the listener sees the view already
     * removed.
     */
    fun finish() {
        if (ended) {
            return
        }
        ended = true
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        alphaAnimator?.cancel()
        fadeAnimator?.cancel()
        springX?.d()
        springY?.d()
        rotationAnimator?.cancel()
        fallAnimator?.cancel()

        // The view's parent is cast to ViewGroup here.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        listener?.onEffectEnd(this)
    }

    fun setListener(listener: EffectListener?) {
        this.listener = listener
    }

}
