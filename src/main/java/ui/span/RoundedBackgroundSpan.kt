/*
 * Draws a span's text over an optional rounded-rectangle background, with padding around the text
 * and an optional minimum width and height. getSize measures the text, stores the span width and
 * text offset in fields and widens the font metrics. draw then reads those stored values, so it
 * relies on a prior getSize for the same text. The background is drawn only after setBgColor has
 * given a non-null color, which also creates the paint used for it.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.math.max

/**
 * 圆角背景，支持自定义 padding
 */
class RoundedBackgroundSpan @JvmOverloads constructor(
        paddingLeft: Int,
        paddingTop: Int = paddingLeft,
        paddingRight: Int = paddingLeft,
        paddingBottom: Int = paddingTop) : ReplacementSpan() {
    /**
     * Width returned by the last getSize, reused by draw for the background rectangle.
     */
    private var spanWidth: Int = 0
    private var radius: Float = 0f
    /**
     * Horizontal offset of the text inside the span, set by getSize so the text is centered when a
     * fixed width exceeds the padded text width.
     */
    private var textOffsetX: Int = 0

    @ColorInt
    private var bgColor: Int? = null

    private var paddingLeft: Int = paddingLeft
    private var paddingTop: Int = paddingTop
    private var paddingRight: Int = paddingRight
    private var paddingBottom: Int = paddingBottom

    /**
     * Minimum width and height of the background; zero leaves the size to the text and padding.
     */
    private var fixedWidth: Int = 0
    private var fixedHeight: Int = 0

    private var paint: Paint? = null

    /**
     * Padding is zero here, and the background size comes from bgWith and bgHeight, with the
     * height defaulting to the width.
     */
    constructor(fixSize: Boolean, bgWith: Int, bgHeight: Int = bgWith) : this(0) {
        this.fixedWidth = bgWith
        this.fixedHeight = bgHeight
    }

    fun setBgColor(@ColorInt value: Int?) {
        if (PatchDispatcher.dispatch(arrayOf(value), this, false, 3463, 0).isSupported) return
        AppMethodBeat.i(90596);
        bgColor = value
        // A null color clears bgColor but keeps the existing paint; draw checks bgColor, so the
        // background is then skipped.
        value?.run {
            if (paint == null) {
                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint?.color = this
            } else {
                paint?.color = this
            }
        }
        AppMethodBeat.o(90596);
    }

    fun setFixedHeight(height: Int) {
        fixedHeight = height
    }

    fun setFixedWidth(width: Int) {
        fixedWidth = width
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (PatchDispatcher.dispatch(arrayOf(canvas, text, start, end, x, top, y, bottom, paint), this, false, 3463, 2).isSupported) return
        AppMethodBeat.i(90605);
        canvas.save()
        //只处理TextPaint，文本为空时不绘制
        if (paint is TextPaint && !text.isNullOrBlank()) {
            bgColor?.run {
                // The rectangle spans the full line from top to bottom and is as wide as getSize
                // measured, starting at the span's x.
                val rectF = RectF(x, top.toFloat(), x + spanWidth, bottom.toFloat())
                canvas.drawRoundRect(rectF, radius, radius, this@RoundedBackgroundSpan.paint!!)
            }
            // Text is drawn at x plus the stored offset on the original baseline y.
            canvas.drawText(text.toString(), start, end, x + textOffsetX, y.toFloat(), paint)
        }
        canvas.restore()
        AppMethodBeat.o(90605);
    }

    fun setPaddingBottom(padding: Int) {
        paddingBottom = padding
    }

    fun setPaddingLeft(padding: Int) {
        paddingLeft = padding
    }

    fun setPaddingRight(padding: Int) {
        paddingRight = padding
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(paint, text, start, end, fm), this, false, 3463, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(90599);
        // Blank text takes no width, matching draw, which skips blank text.
        if (text == null || text.isNullOrBlank()) {
            AppMethodBeat.o(90599);
            return 0
        }
        val textWidth = paint.measureText(text.toString(), start, end).toInt()
        // Example: text 40 wide with padding 8 on each side gives max(56, fixedWidth); with
        // fixedWidth 80 the span is 80 wide and the offset is max(8, 20) = 20, centering the text,
        // while fixedWidth 0 gives width 56 and offset 8.
        spanWidth = max(paddingLeft.plus(textWidth).plus(paddingRight), fixedWidth)
        textOffsetX = max(paddingLeft, (spanWidth - textWidth) / 2)
        fm?.run {
            val fm2 = paint.fontMetricsInt
            // Extra is half of how much the fixed height exceeds the font's top-to-bottom height,
            // with integer division rounding toward zero; a fixed height at or below the font
            // height yields zero or less.
            var extra = ((fixedHeight - (fm2.bottom - fm2.top)) / 2)
            apply {
                ascent = fm2.ascent
                descent = fm2.descent
                // A positive extra grows the line by extra on each side to reach the fixed height;
                // otherwise paddingTop and paddingBottom are added. Example: font height 30 and
                // fixedHeight 40 give extra 5, so top moves up 5 and bottom down 5.
                top = fm2.top - if (extra > 0) extra else paddingTop
                bottom = fm2.bottom + if (extra > 0) extra else paddingBottom
                leading = fm2.leading
            }
        }
        AppMethodBeat.o(90599);
        return spanWidth
    }

    fun setPaddingTop(padding: Int) {
        paddingTop = padding
    }
}
