/*
 * An ImageSpan that draws its drawable vertically centered between the line's top and bottom,
 * instead of on the baseline.
 */
package app.im.emoji2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class LineCenteredImageSpan(drawable: Drawable): ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (PatchDispatcher.dispatch(arrayOf(canvas, text, start, end, x, top, y, bottom, paint), this, false, 834, 0).isSupported) {
            return
        }
        AppMethodBeat.i(151187)
        val drawable = this.drawable
        canvas.save()
        // The offset is the line midpoint minus half the drawable height, using truncating integer
        // division; for example, top 0, bottom 60 and height 50 give 0 + 30 - 25 = 5.
        val transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
        AppMethodBeat.o(151187)
    }

}
