package com.mt.mtui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.velvatra.lux.widget.LuxIconFont

/** A text view drawn with the app's icon font, fonts/mt_iconfont.ttf in the assets. */
open class IconfontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        typeface = LuxIconFont.iconFont(context, "fonts/mt_iconfont.ttf")
    }
}
