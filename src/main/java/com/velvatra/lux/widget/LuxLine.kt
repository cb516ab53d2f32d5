package com.velvatra.lux.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** A divider line in light grey; its thickness is the view's height or width. */
class LuxLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        if (background == null) {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }
}
