/*
 * Draws a fixed-size rounded badge. Each draw first fills the rounded shape with the background
 * color, then writes the text in white at a fixed inset and baseline using the same paint, unless
 * the text is blank.
 */
package com.zalvozo.songroom.module.edituserinfo

import android.graphics.Canvas
import android.graphics.drawable.PaintDrawable
import com.zalvozo.songroom.R
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import app.text2.dp2px

internal class VerifingDrawable : PaintDrawable() {
    private val bgColor = R.color.lux_c83_c.getColor()

    /**
     * -0x1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
     */
    val textColor = -0x1
    val textSize = 9.dp2px().toFloat()
    val text = R.string.ents_user_reviewing.getString()

    init {
        setCornerRadius(7.dp2px().toFloat())
    }

    override fun draw(canvas: Canvas) {
        paint.color = bgColor
        super.draw(canvas)

        if (text.isNullOrBlank()) return

        // draw text
        paint.color = textColor
        paint.textSize = textSize
        canvas.drawText(text, paddingStart, textBaseline, paint)
    }

    override fun getIntrinsicHeight(): Int = 14.dp2px()

    override fun getIntrinsicWidth(): Int = 35.dp2px()

    private val textBaseline by lazy { 10.dp2px().toFloat() }
    val paddingStart by lazy { 4.dp2px().toFloat() }
}
