/*
 * Draws a drawable inline in text as a ReplacementSpan occupying a fixed imageWidth by imageHeight
 * box. Construction lays the drawable out once for the chosen style, filling bounds, the
 * drawable's bounds and, for the adaptive style, a crop matrix. It then reports an empty
 * ImageLoadResult to the optional callback. getSize reserves the box width and centres the line
 * metrics on it, and draw positions the box, applies the matrix and draws.
 */
package app.image3

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ReplacementSpan
import com.bx.soraka.trace.core.AppMethodBeat
import java.lang.ref.WeakReference

class ImageSpan2 constructor(
    loaderImplCallback: ImageLoadCallback?,
    model: Uri?,
    drawable: Drawable,
    verticalAlignment: Int,
    imageWidth: Int,
    imageHeight: Int,
    drawableStyle: Int = DRAWABLE_STYLE_ADAPTIVE) : ReplacementSpan() {
    private val matrix = Matrix()
    private val bounds = Rect()

    /**
     * Returns the weakly referenced drawable while it is reachable, otherwise the instance held in
     * the field.
     */
    private var drawable: Drawable = drawable
        get() {
            AppMethodBeat.i(151642)
            val tempDrawable = drawableRef?.get()
            if (tempDrawable != null) {
                AppMethodBeat.o(151642)
                return tempDrawable
            }
            val b1 = field
            AppMethodBeat.o(151642)
            return b1
        }


    private var drawableRef: WeakReference<Drawable>?
    private var alignment: Int

    private var style: Int
    init {
        AppMethodBeat.i(151651)
        alignment = verticalAlignment
        // style must be assigned before layoutDrawable runs, because that method branches on it.
        style = drawableStyle
        drawableRef = WeakReference(drawable)
        layoutDrawable(drawable, imageWidth, imageHeight)
        loaderImplCallback?.onResult(model, object : ImageLoadResult {})
        AppMethodBeat.o(151651)
    }


    private fun layoutDrawable(drawable: Drawable, imageWidth: Int, imageHeight: Int) {
        AppMethodBeat.i(151647)
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Fit keeps the aspect ratio. For example, a 100x50 drawable in a 40x40 box takes min(0.4,
        // 0.8) = 0.4, giving 40x20 bounds at the top-left.
        if (style == DRAWABLE_STYLE_SCALE) {
            bounds.set(0, 0, imageWidth, imageHeight)
            if (drawableWidth > 0 && drawableHeight > 0) {
                val small = kotlin.math.min(imageWidth * 1.0f / drawableWidth, imageHeight * 1.0f / drawableHeight)
                drawable.setBounds(0, 0, (drawableWidth * small).toInt(), (drawableHeight * small).toInt())
            } else {
                drawable.setBounds(0, 0, imageWidth, imageHeight)
            }

        } else if (style == DRAWABLE_STYLE_FILL_FULL) {
            bounds.set(0, 0, imageWidth, imageHeight)
            drawable.setBounds(0, 0, imageWidth, imageHeight)

        } else if (drawableWidth <= 0 || drawableHeight <= 0) {
            // Without a usable intrinsic size, the drawable is stretched to the box, just as the
            // fill style does.
            bounds.set(0, 0, imageWidth, imageHeight)
            drawable.setBounds(0, 0, imageWidth, imageHeight)

        } else {
            // Adaptive cropping keeps the drawable at its intrinsic size and lets the matrix scale
            // it to cover the box, centred. For 100x50 into 40x40, 4000 > 2000, so scale = 0.8 and
            // dx = (40 - 80) * 0.5 = -20, which trims 20 px from each side.
            var scale: Float
            var dx = 0f
            var dy = 0f

            if (drawableWidth * imageHeight > imageWidth * drawableHeight) {
                scale = imageHeight.toFloat() / drawableHeight.toFloat()
                dx = (imageWidth - drawableWidth * scale) * 0.5f
            } else {
                scale = imageWidth.toFloat() / drawableWidth.toFloat()
                dy = (imageHeight - drawableHeight * scale) * 0.5f
            }

            // Only this branch sets the matrix, so the other styles draw through the identity
            // matrix.
            matrix.setScale(scale, scale)
            matrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())

            bounds.set(0, 0, imageWidth, imageHeight)
            drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        }
        AppMethodBeat.o(151647)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        AppMethodBeat.i(151635)
        val rect = bounds
        fm?.run {
            val ft = paint.fontMetricsInt
            val period = ft.bottom - ft.top
            // The box height is split around a point a quarter of the font height above the
            // baseline. For a 40 box and a font with top -30 and bottom 10, height is 20 and tdy
            // is 10, so top is -30 and bottom is 10.
            val height = (rect.bottom - rect.top)/2
            val tdy = period/4
            val top = -(height + tdy)
            val bottom = (height - tdy)
            ascent = top
            this.top = top
            descent = bottom
            this.bottom = bottom
        }
        // bounds starts at 0, so right equals the box width.
        val w = rect.right
        AppMethodBeat.o(151635)
        return w
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        AppMethodBeat.i(151639)
        var b = drawable

        canvas.run {
            // save and restore keep the translate and the matrix from affecting later drawing.
            save()
            val transY = (bottom - bounds.bottom).toFloat()
            // transY sets the image bottom on the line bottom, and baseline alignment lifts it by
            // the descent. Middle alignment centres the box on the ascent/descent midpoint, with
            // integer halving of the box height. Any other value keeps bottom alignment.
            val offsetY = when (alignment) {
                ALIGN_BASELINE -> {// align baseline
                    transY - paint.fontMetrics.descent
                }
                ALIGN_MIDDLE -> {// align middle
                    (y + y + paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2 - bounds.bottom / 2
                }
                else -> {// align bottom
                    transY
                }
            }

            translate(x, offsetY)
            concat(matrix)
            b.draw(this)
            restore()
        }

        AppMethodBeat.o(151639)
    }

    companion object {
        /**
         * Style values other than 1 and 2 take the adaptive path.
         */
        const val DRAWABLE_STYLE_ADAPTIVE = 0
        const val DRAWABLE_STYLE_SCALE = 1
        const val DRAWABLE_STYLE_FILL_FULL = 2

        const val ALIGN_BASELINE = 1
        const val ALIGN_MIDDLE = 2

    }

}
