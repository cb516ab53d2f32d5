/*
 * On each animation frame, sets the view's layout height to the animator's current Int value. It
 * then requests a layout, so the view resizes along with the animation.
 */
package com.bx.im.group

import android.animation.ValueAnimator
import android.view.View
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class HeightAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(animation), this, false, 1118, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159248)
        val params = view.layoutParams
        if (params != null) {
            // The animator must produce Int values, as ValueAnimator.ofInt does; a float animator
            // would fail this cast.
            params.height = animation.animatedValue as Int
            // Changing params alone does not resize the view; requestLayout applies the new
            // height.
            view.requestLayout()
        }
        AppMethodBeat.o(159248)
    }
}
