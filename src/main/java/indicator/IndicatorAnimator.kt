/*
 * Drives a LuxIndicator from a ValueAnimator's float value. On each frame the update listener
 * turns the animated value into an item position and wraps it by the indicator's count. It then
 * passes that position, the count, the progress fraction and the settling flag to onLeave. When
 * the animation ends, the end listener reports the idle scroll state to the indicator and drops
 * the animator reference.
 */
package indicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.component.indicator.LuxIndicator
import pager.ScrollStates

class IndicatorAnimator(private val indicator: LuxIndicator) {

    private var animator: ValueAnimator? = null

    private var settling = false


    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Forwards a scroll state to the indicator's onPageScrollStateChanged.
     */
    private fun notifyScrollState(state: Int) {
        if (PatchDispatcher.dispatch(arrayOf(state), this, false, 7465, 2).isSupported) {
            return
        }
        AppMethodBeat.i(136443)
        indicator.onPageScrollStateChanged(state)
        AppMethodBeat.o(136443)
    }


    fun isSettling() = settling

    private val animatorListener: Animator.AnimatorListener =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (PatchDispatcher.dispatch(arrayOf(animation), this, false, 7463, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(136419)
                notifyScrollState(ScrollStates.SCROLL_STATE_IDLE)
                animator = null
                AppMethodBeat.o(136419)

            }
        }

    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener =
        object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchDispatcher.dispatch(arrayOf(animation), this, false, 7464, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(136427)
                var value = animation.animatedValue as Float
                // Truncates toward zero, so 2.4 becomes 2. Not settling, any fraction above 0
                // bumps that to 3, and with a count of 3 the wrap below makes it 0.
                var realPosition = value.toInt()
                if (!isSettling() && animation.animatedFraction > 0) {
                    realPosition++
                }
                //真的移动了
                if (animation.animatedFraction >= 1 && isSettling()) {
                    // While settling, the final frame steps back one: value 3.0 at fraction 1
                    // gives 3, then 2.
                    realPosition--
                }
                // Keeps the position inside 0 until count; a count of 0 makes Kotlin's integer %
                // throw ArithmeticException.
                realPosition %= indicator.getCount()
                indicator.onLeave(
                    realPosition,
                    indicator.getCount(), animation.animatedFraction, isSettling()
                )
                AppMethodBeat.o(136427)
            }

        }


}
