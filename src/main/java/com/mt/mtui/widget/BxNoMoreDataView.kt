package com.mt.mtui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The footer at the end of a list: one line of grey text, "no more" unless setContent gives
 * another.
 */
class BxNoMoreDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(Color.parseColor("#FFB0B0B0"))
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        text = context.getString(R.string.bx_no_more_data)
    }

    fun setContent(content: CharSequence?) {
        text = content
    }
}
