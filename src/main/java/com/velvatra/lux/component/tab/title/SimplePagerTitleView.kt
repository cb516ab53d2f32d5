package com.velvatra.lux.component.tab.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tab's title: drawn in the selected colour and size (bold) while its tab is selected, in the
 * normal ones otherwise. A size of 0 keeps the text size as it is.
 */
class SimplePagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var normalColor = currentTextColor
    private var selectedColor = currentTextColor
    private var normalSize = 0
    private var selectedSize = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    fun setNormalColor(color: Int) {
        normalColor = color
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    /** In pixels. */
    fun setNormalSize(size: Int) {
        normalSize = size
    }

    /** In pixels. */
    fun setSelectedSize(size: Int) {
        selectedSize = size
    }

    fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        if (selectedSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize.toFloat())
        paint.isFakeBoldText = true
        invalidate()
    }

    fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        if (normalSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize.toFloat())
        paint.isFakeBoldText = false
        invalidate()
    }
}
