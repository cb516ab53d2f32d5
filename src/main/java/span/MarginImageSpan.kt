package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * An image in a line of text with room on its left and right. verticalAlignment CENTER (-100)
 * centres it on the text; any other value puts its bottom on the baseline.
 */
class MarginImageSpan(
    private val drawable: Drawable,
    private val verticalAlignment: Int,
    private val marginLeft: Int,
    private val marginRight: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return marginLeft + drawable.bounds.width() + marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val height = drawable.bounds.height()
        val transY = if (verticalAlignment == CENTER) {
            val fm = paint.fontMetricsInt
            y + (fm.descent + fm.ascent) / 2 - height / 2
        } else {
            y - height
        }
        canvas.save()
        canvas.translate(x + marginLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        const val CENTER = -100
    }
}
