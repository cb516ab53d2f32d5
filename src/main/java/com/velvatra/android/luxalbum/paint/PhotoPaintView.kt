/*
 * Lets the user draw or lay mosaic over a picture and export the result. Strokes live in the
 * picture's own pixel coordinates: touches are mapped in through toBitmap, onDraw draws through
 * toView, and exportBitmap replays the same paths at full size, so screen and export match. The
 * strokes list is the undo history, and drawing holds the stroke under the finger until it lifts.
 */
package com.velvatra.android.luxalbum.paint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * The paint page's picture: shown fitted in the view, drawn on with the finger in the current
 * mode (a colour line, or mosaic of the picture's own coarse pixels); each finished stroke is a
 * step of the history that undo takes back; exportBitmap() gives the picture with its strokes.
 */
class PhotoPaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface Delegate {
        fun onPaintStart()
        fun onPaintEnd()
        fun onHistoryChanged()
    }

    interface OnTapListener {
        fun onTap()
    }

    /**
     * Mode and colour are fixed when the finger goes down, so later changes leave existing strokes
     * alone.
     */
    private class Stroke(val path: Path, val mode: PaintMode, val color: Int)

    var delegate: Delegate? = null
    var onTapListener: OnTapListener? = null
    var mode: PaintMode = PaintMode.NONE
    var currentColor: Int = Color.RED

    private var bitmap: Bitmap? = null
    private var mosaicShader: BitmapShader? = null
    private val strokes = ArrayList<Stroke>()
    private var drawing: Stroke? = null
    private val toView = Matrix()
    private val toBitmap = Matrix()
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Replacing the picture drops all strokes, whose coordinates belong to the old one, and
     * rebuilds the mosaic source.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        strokes.clear()
        mosaicShader = bitmap?.let {
            // The mosaic: the picture at 1/16 of its size, drawn back without smoothing.
            val small = Bitmap.createScaledBitmap(it, Math.max(1, it.width / 16), Math.max(1, it.height / 16), false)
            // Scaling back to full size keeps the shader aligned with the picture. A 1600-wide
            // picture shrinks to 100, which gives 16-pixel blocks.
            val coarse = Bitmap.createScaledBitmap(small, it.width, it.height, false)
            BitmapShader(coarse, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        delegate?.onHistoryChanged()
        invalidate()
    }

    fun canUndo(): Boolean = strokes.isNotEmpty()

    fun undo() {
        if (strokes.isEmpty()) {
            return
        }
        strokes.removeAt(strokes.size - 1)
        delegate?.onHistoryChanged()
        invalidate()
    }

    /** The picture with the strokes on it, at the picture's own size; null without a picture. */
    fun exportBitmap(): Bitmap? {
        val source = bitmap ?: return null
        val out = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        for (stroke in strokes) {
            canvas.drawPath(stroke.path, paintOf(stroke, source.width))
        }
        return out
    }

    private fun paintOf(stroke: Stroke, bitmapWidth: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        if (stroke.mode == PaintMode.MOSAIC) {
            paint.shader = mosaicShader
            paint.strokeWidth = bitmapWidth / 12f
        } else {
            paint.color = stroke.color
            paint.strokeWidth = bitmapWidth / 60f
        }
        return paint
    }

    /**
     * Redone on each draw and touch because the view can resize. A 1000×500 picture in a 500×500
     * view gets scale 0.5 and a top offset of (500−250)/2 = 125, so a touch at (250, 250) maps to
     * picture point (500, 250).
     */
    private fun updateMatrix() {
        val source = bitmap ?: return
        val scale = Math.min(width / source.width.toFloat(), height / source.height.toFloat())
        toView.setScale(scale, scale)
        toView.postTranslate((width - source.width * scale) / 2, (height - source.height * scale) / 2)
        toView.invert(toBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        updateMatrix()
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(source, 0f, 0f, null)
        for (stroke in strokes) {
            canvas.drawPath(stroke.path, paintOf(stroke, source.width))
        }
        // The unfinished stroke is drawn last, over the finished ones.
        drawing?.let { canvas.drawPath(it.path, paintOf(it, source.width)) }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        updateMatrix()
        val point = floatArrayOf(event.x, event.y)
        toBitmap.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // In NONE mode, or without a picture, no stroke starts, so the gesture can only
                // end as a tap.
                if (mode != PaintMode.NONE && bitmap != null) {
                    drawing = Stroke(Path().apply { moveTo(point[0], point[1]) }, mode, currentColor)
                    delegate?.onPaintStart()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                drawing?.path?.lineTo(point[0], point[1])
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Movement is judged in view pixels against the touch slop. A stroke that stayed
                // inside the slop is dropped, yet onPaintEnd still pairs with its onPaintStart.
                val moved = Math.abs(event.x - downX) > touchSlop || Math.abs(event.y - downY) > touchSlop
                val stroke = drawing
                drawing = null
                if (stroke != null) {
                    if (moved) {
                        strokes.add(stroke)
                    }
                    delegate?.onPaintEnd()
                    if (moved) {
                        delegate?.onHistoryChanged()
                    }
                }
                // A cancel never counts as a tap, while a still touch is a tap in every mode.
                if (!moved && event.actionMasked == MotionEvent.ACTION_UP) {
                    onTapListener?.onTap()
                }
                invalidate()
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }
}
