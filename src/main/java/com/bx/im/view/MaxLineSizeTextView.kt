/*
 * Measures a text view so that, once its text fills at least maxLines lines at specWidth, the
 * height is forced to end exactly at the bottom of the last allowed line. Otherwise the normal
 * AppCompatTextView measurement is used. The line count comes from a DynamicLayout built with the
 * view's own paint and spacing settings, so it matches how the text will be drawn.
 */
package com.bx.im.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.DynamicLayout
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

//  1.当字数不够撑开 maxLine 则展示 AppCompatTextView 默认效果
//  2.当子数超过 maxLine 则展示指定行数, 且路高度对齐最后一行
/**
 * 用于展示指定行数的布局
 */
class MaxLineSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Width in pixels used only to lay out the text for counting lines; it is independent of
     * widthMeasureSpec. While it is 0 or less, the custom height is never applied.
     */
    var specWidth: Int = 0

    init {
        AppMethodBeat.i(173644)
        AppMethodBeat.o(173644)
    }

    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(widthMeasureSpec, heightMeasureSpec), this, false, 1960, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173642)

        // A single-line limit is left to the default measurement, as is empty text.
        if (!text.isNullOrEmpty() && specWidth > 0 && maxLines > 1) {
            val layout =
                DynamicLayout(text, paint, specWidth, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
            if (layout.lineCount >= maxLines) {
                // getLineTop(maxLines) is the top of the line after the last one kept, which is
                // the bottom of line maxLines when counting from 1. For example, with maxLines 3,
                // 20px lines and 4px compound padding above and below, the height is 60 + 8 = 68.
                val height = layout.getLineTop(maxLines) + (compoundPaddingTop + compoundPaddingBottom)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                super.onMeasure(widthMeasureSpec, heightSpec)
                AppMethodBeat.o(173642)
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AppMethodBeat.o(173642)
    }
}
