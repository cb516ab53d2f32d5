/*
 * Lets a single scrollable child sit inside a ViewPager2 and decide, gesture by gesture, whether
 * the pager and other ancestors may intercept touches. onInterceptTouchEvent passes each event to
 * handleTouchEvent only while interceptEnabled is true. handleTouchEvent finds the nearest
 * ViewPager2 ancestor and uses canScroll to ask whether the first child can scroll along the
 * pager's orientation. It then toggles parent.requestDisallowInterceptTouchEvent. touchDownX and
 * touchDownY are written on ACTION_DOWN and read on later ACTION_MOVE calls, so a down event must
 * reach handleTouchEvent before the moves do.
 */
package com.bx.bxui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.math.abs
import kotlin.math.sign

/**
 * ViewPager2的嵌套滚动处理辅助类
 */
class VP2NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context) {
        AppMethodBeat.i(90625)
        // Property initializers run before this body, so the scaled slop set here replaces the 0
        // default rather than being overwritten by it.
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
        AppMethodBeat.o(90625)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(90627)
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
        AppMethodBeat.o(90627)
    }

    @JvmField var touchSlop = 0
    @JvmField var touchDownX = 0f
    @JvmField var touchDownY = 0f
    /**
     * Defaults to false, so no touch handling happens until a caller sets it to true.
     */
    @JvmField var interceptEnabled = false

    private val child: View?
        get() {
            val patchResult = PatchDispatcher.dispatch(
                arrayOf<Any>(),
                this,
                false,
                3464,
                1
            )
            if (patchResult.isSupported) {
                return patchResult.result as View?
            }
            AppMethodBeat.i(90616)
            // Only the first child is consulted; with no children this is null and canScroll
            // reports false for both directions.
            val childAt = if (childCount > 0) getChildAt(0) else null
            AppMethodBeat.o(90616)
            return childAt
        }

    private val parentViewPager: ViewPager2?
        get() {
            val patchResult = PatchDispatcher.dispatch(
                arrayOf<Any>(),
                this,
                false,
                3464,
                0
            )
            if (patchResult.isSupported) {
                return patchResult.result as ViewPager2?
            }
            AppMethodBeat.i(90615)
            // Walks up the parent chain and stops at the first ViewPager2, or yields null when a
            // parent is not a View, such as the view root.
            var view = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            val viewPager2 = view as? ViewPager2
            AppMethodBeat.o(90615)
            return viewPager2
        }

    fun canScroll(@ViewPager2.Orientation orientation: Int, delta: Float): Boolean {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(orientation, delta),
            this,
            false,
            3464,
            2
        )
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(90619)
        // The direction is the opposite sign of the finger movement. Example: delta 30f (a drag
        // right or down) gives direction -1, which asks whether the content can still scroll
        // toward its start.
        val direction = -sign(delta).toInt()
        val result = when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation constants.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> {
                // Closes the matching AppMethodBeat.i before throwing for any other orientation.
                AppMethodBeat.o(90619)
                throw IllegalArgumentException()
            }
        }
        AppMethodBeat.o(90619)
        return result
    }

    fun handleTouchEvent(e: MotionEvent) {
        if(PatchDispatcher.dispatch(arrayOf<Any>(e), this, false, 3464, 4).isSupported) {
            return
        }
        AppMethodBeat.i(90624)
        // Without a ViewPager2 ancestor the event is left alone.
        val parentViewPager = parentViewPager ?: run{
            AppMethodBeat.o(90624)
            return@handleTouchEvent
        }
        val orientation = parentViewPager.orientation
        // If the child cannot scroll either way along the pager axis, interception is not touched
        // and the pager keeps its normal behaviour.
        if(!canScroll(orientation, -1f) && !canScroll(orientation, 1f)){
            AppMethodBeat.o(90624)
            return@handleTouchEvent
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchDownX = e.x
            touchDownY = e.y
            // Claims the gesture at once; the move handling below may hand it back to ancestors.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - touchDownX
            val dy = e.y - touchDownY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // The axis along the pager is halved, so a drag must go twice as far that way to win.
            // Example, horizontal pager: dx 40, dy 25 gives xDiff 20 and yDiff 25, so the gesture
            // counts as perpendicular.
            val scaleX = if (isVpHorizontal) 0.5f else 1f
            val scaleY = if (isVpHorizontal) 1f else 0.5f

            val xDiff = abs(dx) * scaleX
            val yDiff = abs(dy) * scaleY

            // Below touchSlop on both scaled axes, the disallow state set on down stays in place.
            if (xDiff > touchSlop || yDiff > touchSlop) {
                when {
                    // 手势方向与父ViewPager2方向垂直
                    isVpHorizontal == (yDiff > xDiff) -> parent.requestDisallowInterceptTouchEvent(false)
                    // 未滚动到边界
                    canScroll(orientation, if (isVpHorizontal) dx else dy) -> {
                        // The child can still scroll in the drag direction, so ancestors stay
                        // blocked; at the edge the else branch releases them so the pager can
                        // page.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    else -> parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        AppMethodBeat.o(90624)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(e),
            this,
            false,
            3464,
            3
        )
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(90620)
        // The result is whatever FrameLayout itself decides; handleTouchEvent only changes whether
        // ancestors may intercept.
        if (interceptEnabled) handleTouchEvent(e)
        val superResult = super.onInterceptTouchEvent(e)
        AppMethodBeat.o(90620)
        return superResult
    }
}
