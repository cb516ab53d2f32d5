/*
 * Builds one linear fade-in on the view's alpha, from the constructor's start value (0 by default;
 * @JvmOverloads gives Java a no-argument constructor) to fully opaque over 300 ms, and returns it
 * unstarted as a one-element array.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

class AlphaFadeAnimator @JvmOverloads constructor(private val from: Float = 0f) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // A supported patch result replaces the whole animator array.
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 4732, 0)
        if (patchResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchResult.result as Array<Animator>
        }
        AppMethodBeat.i(108780)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, 1f)
        alpha.duration = 300
        alpha.interpolator = LinearInterpolator()
        val result = arrayOf(alpha as Animator)
        AppMethodBeat.o(108780)
        return result
    }
}
