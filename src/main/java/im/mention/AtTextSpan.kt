/*
 * Provides a ReplacementSpan that measures and draws its own text, optionally in its own color,
 * and raises the text slightly unless top alignment is active. The first draw call that has text
 * measures that text's bounds against the font descent and records the result in companion flags.
 * Those flags are shared by every instance and are never reset, so that first measurement decides
 * alignment from then on. Before any draw, isTopAlign returns false, so createSpan and
 * AtMessageSpanFactory still attach spans.
 */
package im.mention

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class AtTextSpan(private val color: Int? = null) : ReplacementSpan() {

    /**
     * Width is measureText truncated to Int, and null text gives width 0. The fm argument is left
     * untouched, so the line height is unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(paint, text, start, end, fm), this, false, 1268, 0)
        if (patch.isSupported) {
            return patch.result as Int
        }
        AppMethodBeat.i(164304)
        val temp = if (text == null) {
            0
        } else {
            paint.measureText(text, start, end).toInt()
        }
        AppMethodBeat.o(164304)
        return temp
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(canvas, text, start, end, x, top, y, bottom, paint), this, false, 1268, 1).isSupported) return
        AppMethodBeat.i(164311)
        if (text != null) {
            // Alignment is measured once, on the first drawn text, and shared by all spans
            if (!initialized) {
                val rect = Rect()
                paint.getTextBounds(text.toString(), start, end, rect)
                val fontMetricsInt = paint.fontMetricsInt
                val topSpace = fontMetricsInt.descent  // descent为到baseline聚聚
                // For example, bounds bottom 3 with descent 8 gives 6 < 8 and sets topAlign.
                // Bounds bottom 5 gives 10 >= 8 and leaves topAlign false.
                if (rect.bottom * 2 < topSpace) {
                    topAlign = true
                }
                initialized = true
            }
            // When not top-aligned, the text is drawn up by half the descent. A descent of 6f
            // draws it 3 pixels above the baseline y.
            val negativeOffset = if (topAlign) {
                0f
            } else {
                paint.fontMetrics.descent / 2
            }
            // The Paint comes from the caller, so its color is put back after drawing. This stops
            // the span color from carrying over to whatever the caller draws next with the same
            // Paint.
            val originColor = paint.color
            color?.let {
                paint.color = it
            }
            canvas.drawText(text, start, end, x, y - negativeOffset, paint)
            color?.let {
                paint.color = originColor
            }
        }
        AppMethodBeat.o(164311)
    }

    companion object {

        /**
         * These are class-wide flags: initialized guards the one-time measurement in draw, and
         * topAlign holds its outcome.
         */
        private var initialized = false
        private var topAlign = false

        /**
         * Once top alignment is set, this returns the text as a SpannableString with no span
         * attached.
         */
        fun createSpan(text: String?, color: Int? = null): SpannableString {
            val patch = PatchDispatcher.dispatch(arrayOf(text, color), this, false, 1267, 4)
            if (patch.isSupported) {
                return patch.result as SpannableString
            }
            AppMethodBeat.i(164289)
            val span = SpannableString(text)
            if (!isTopAlign()) {
                span.setSpan(AtTextSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            AppMethodBeat.o(164289)
            return span
        }

        fun isTopAlign(): Boolean {
            val patch = PatchDispatcher.dispatch(arrayOf(), this, false, 1267, 0)
            if (patch.isSupported) {
                return patch.result as Boolean
            }
            AppMethodBeat.i(164285)
            val temp = topAlign
            AppMethodBeat.o(164285)
            return temp
        }
    }
}
