/*
 * Fills and then outlines one rounded-rectangle path, each with its own linear gradient. draw
 * rebuilds the path and both shaders from the current bounds every time, so resizing needs no
 * extra call. setAlpha and setColorFilter apply to both paints together.
 */
package com.zalvozo.songroom.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A rounded bar filled with one colour gradient and outlined with another (the enter-effect
 * background). [fillOrientation] and [borderOrientation]: 1 runs the gradient left to right, any
 * other value top to bottom. [cornerType] "round_right" rounds only the right corners, "round_left"
 * only the left ones, anything else all four.
 */
class GradientBorderDrawable(
    private val fillColors: IntArray,
    private val borderColors: IntArray,
    private val borderWidth: Int,
    private val radius: Int,
    private val fillOrientation: Int,
    private val borderOrientation: Int,
    private val cornerType: String?
) : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        // A stroke is centred on the path, so insetting by half the border keeps it inside the
        // bounds. With a border of 4 and bounds 0..100, the rect is 2..98.
        val half = borderWidth / 2f
        rect.set(b.left + half, b.top + half, b.right - half, b.bottom - half)
        val r = radius.toFloat()
        // Path radii come as x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        val radii = when (cornerType) {
            "round_right" -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
            "round_left" -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            else -> floatArrayOf(r, r, r, r, r, r, r, r)
        }
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        fillPaint.shader = gradient(fillColors, fillOrientation)
        canvas.drawPath(path, fillPaint)
        // A border width of 0 or less draws only the fill.
        if (borderWidth > 0) {
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.shader = gradient(borderColors, borderOrientation)
            canvas.drawPath(path, borderPaint)
        }
    }

    private fun gradient(colors: IntArray, orientation: Int): Shader? {
        // With no colours the paint gets no shader and draws in its own plain colour.
        if (colors.isEmpty()) return null
        // LinearGradient needs at least two colours, so a single colour is doubled into a flat
        // gradient.
        val stops = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        return if (orientation == 1) {
            // Null positions space the colours evenly along the rect's width or height.
            LinearGradient(rect.left, 0f, rect.right, 0f, stops, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, rect.top, 0f, rect.bottom, stops, null, Shader.TileMode.CLAMP)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
