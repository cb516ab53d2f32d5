/*
 * The limit is set only in code, through setMaxHeight, which requests a new layout so the next
 * measure pass applies it. onMeasure narrows the height spec before FrameLayout measures its
 * children.
 */
package com.velvatra.lux.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout no taller than its max height in px; 0 or less sets no limit. */
class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            // With a max of 500, EXACTLY 800 becomes EXACTLY 500, AT_MOST 300 stays AT_MOST 300,
            // and UNSPECIFIED becomes AT_MOST 500, so children never get more than the max.
            heightSpec = when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), MeasureSpec.getMode(heightMeasureSpec))
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
