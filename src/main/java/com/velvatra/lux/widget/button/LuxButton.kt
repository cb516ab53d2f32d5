package com.velvatra.lux.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button on a rounded background: a solid color (by default the app's blue with white
 * text), a left-to-right gradient, or, with background style 1, only an outline. Disabled, it is
 * drawn at 40 % opacity.
 */
class LuxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()

    init {
        gravity = Gravity.CENTER
        if (background == null) {
            setBackgroundStyle(0)
            setTextColor(Color.WHITE)
        }
    }

    /** 0 fills the button with its default color, 1 draws only an outline in the text color. */
    fun setBackgroundStyle(style: Int) {
        shape.colors = null
        if (style == 1) {
            shape.setColor(Color.TRANSPARENT)
            shape.setStroke(1, textColors)
        } else {
            shape.setColor(DEFAULT_COLOR)
            shape.setStroke(0, Color.TRANSPARENT)
        }
        background = shape
    }

    fun setBgColor(color: Int) {
        shape.colors = null
        shape.setColor(color)
        background = shape
    }

    /** Fills the button with a left-to-right gradient of the colors (one color fills it solid). */
    fun setColors(colors: IntArray) {
        if (colors.size == 1) {
            setBgColor(colors[0])
            return
        }
        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape.colors = colors
        background = shape
    }

    fun setStroke(width: Int, colors: ColorStateList) {
        shape.setStroke(width, colors)
        background = shape
    }

    fun setCornerRadius(radius: Number) {
        shape.cornerRadius = radius.toFloat()
        background = shape
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }

    private companion object {
        val DEFAULT_COLOR = Color.parseColor("#3D7BFF")
    }
}
