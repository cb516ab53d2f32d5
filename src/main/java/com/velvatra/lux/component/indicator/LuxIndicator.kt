/*
 * Draws a page indicator as a row of small round views. setCount rebuilds one plain View per page,
 * then setCurrentPosition repaints every dot: dark grey for the selected index, light grey for the
 * rest.
 */
package com.velvatra.lux.component.indicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots, one per page, the current one highlighted.
 */
class LuxIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Kept so setCount can reapply the selection after a rebuild; it is not clamped, so an index
     * outside 0 until count leaves no dot highlighted.
     */
    private var currentPosition = 0

    fun getCount(): Int = childCount

    fun setCount(count: Int) {
        removeAllViews()
        // 6 dp in pixels, truncated: at density 3 this is 18 px, with 9 px margins on each side.
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        setCurrentPosition(currentPosition)
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) 0xFF666666.toInt() else 0xFFCCCCCC.toInt())
            }
        }
    }
}
