package app.im.status

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import app.text2.getBottomMargin
import app.text2.setBottomMargin

class BottomMarginAnimator {
	private var anchorView: View? = null
	private var targetView: View? = null
	private var defaultMargin = 0
	private var lastScreenY = 0
	private var initialScreenY = 0
	private var baseScreenY = 0
	private var animator: ValueAnimator? = null

	/**
	 * Cancels the animation and detaches the listener before nulling anchorView, because once
	 * anchorView is null the listener can no longer be removed.
	 */
	fun reset() {
		animator?.cancel()
		anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
		anchorView = null
		targetView = null
		defaultMargin = 0
		lastScreenY = 0
		initialScreenY = 0
	}

	private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			val loc = IntArray(2)
			anchorView?.getLocationOnScreen(loc)
			val currentY = loc[1]
			// Zero means the start is not yet recorded. Example: the start is 1800; moving to 1200
			// targets lastScreenY, and returning to 1800 targets defaultMargin.
			if (initialScreenY == 0) {
				initialScreenY = currentY
				baseScreenY = currentY
				return
			}
			if (currentY == baseScreenY) return
			val targetMargin = if (currentY < initialScreenY) lastScreenY else defaultMargin
			animateBottomMargin(targetMargin)
			baseScreenY = currentY
		}
	}

	private fun animateBottomMargin(bottomMargin: Int) {
		// Cancels any running animation and starts from the current margin, so a reversal
		// continues smoothly instead of jumping.
		targetView?.let { target ->
			animator?.let { anim ->
				if (anim.isStarted || anim.isRunning) anim.cancel()
			}

			animator = ValueAnimator.ofInt(target.getBottomMargin(), bottomMargin).apply {
				duration = 200
				addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
					private val view = target

					override fun onAnimationUpdate(animation: ValueAnimator) {
						view.setBottomMargin(animation.animatedValue as Int)
						view.requestLayout()
					}
				})
				start()
			}
		}
	}
}
