/*
 * Runs a repeating cycle on the main thread. start posts a delayed tick, and the tick plays one
 * AnimatorSet over the view's three items. When that set finishes, its end callback resets the old
 * primary, asks the view to rotate its items and advance its index, then posts the next tick. The
 * running flag and the stored animator are the shared state that stop clears, so stop removes any
 * pending tick and cancels an animation in progress. An ON_DESTROY event of the given activity
 * calls stop; with a null activity, stopping is left to the caller.
 */
package com.mt.mtui.loopscroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Drives LoopScrollView: every timerIntervalSeconds the primary item slides up and fades out, the
 * secondary grows into its place and the next secondary fades in below; then the items rotate and
 * the next entry is loaded. Stops by itself when the activity is destroyed.
 */
class LoopScrollAnimationHandler(
    private val view: LoopScrollView,
    activity: FragmentActivity?
) {
    private val handler = Handler(Looper.getMainLooper())
    private var animator: AnimatorSet? = null
    private var running = false
    /**
     * One Runnable instance, so removeCallbacks in stop finds and removes exactly what
     * scheduleNext posted.
     */
    private val tick = Runnable { animateOnce() }

    init {
        activity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop()
            }
        })
    }

    fun start() {
        // Clearing first means a repeated start never leaves two ticks queued or two animations
        // running.
        stop()
        running = true
        scheduleNext()
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
        animator?.cancel()
        animator = null
    }

    private fun scheduleNext() {
        // Seconds become milliseconds, e.g. 3 becomes 3000.
        handler.postDelayed(tick, (view.timerIntervalSeconds * 1000).toLong())
    }

    private fun animateOnce() {
        // A missing item ends the loop here, since nothing else schedules another tick.
        if (!running) return
        val primary = view.primaryItem ?: return
        val secondary = view.secondaryItem ?: return
        val next = view.nextSecondaryItem ?: return
        val set = AnimatorSet()
        set.duration = (view.durationSeconds * 1000).toLong()
        set.playTogether(
            ObjectAnimator.ofFloat(primary, View.TRANSLATION_Y, 0f, -view.secondaryItemTranslationY),
            ObjectAnimator.ofFloat(primary, View.ALPHA, primary.alpha, 0f),
            ObjectAnimator.ofFloat(secondary, View.TRANSLATION_Y, secondary.translationY, 0f),
            ObjectAnimator.ofFloat(secondary, View.SCALE_X, secondary.scaleX, 1f),
            ObjectAnimator.ofFloat(secondary, View.SCALE_Y, secondary.scaleY, 1f),
            ObjectAnimator.ofFloat(secondary, View.ALPHA, secondary.alpha, 1f),
            ObjectAnimator.ofFloat(next, View.ALPHA, next.alpha, 0.5f)
        )
        set.addListener(object : AnimatorListenerAdapter() {
            // Cancel is followed by an end callback, so this flag keeps a cancelled run from
            // rotating the items.
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled || !running) return
                // The old primary goes below, hidden, to be refilled as the next secondary.
                primary.scaleX = next.scaleX
                primary.scaleY = next.scaleY
                // Parks the old primary, invisible and at the next item's scale, at the
                // secondary's offset below.
                primary.alpha = 0f
                primary.translationY = view.secondaryItemTranslationY
                view.rotateItems()
                view.advanceIndex()
                // The next tick is posted only after an animation completes, so the interval
                // counts from the end of each animation.
                scheduleNext()
            }
        })
        animator = set
        set.start()
    }
}
