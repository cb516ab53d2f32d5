/*
 * Draws a reward button: a background image stretched to the view's size, with a round-capped ring
 * arc over it that starts at the top and sweeps clockwise by progress times 360 degrees. The
 * constructor reads colour, ring width, progress and background from XML attributes and decodes
 * the unscaled source bitmap. onSizeChanged then computes the ring bounds and the scaled copy that
 * onDraw paints. The setters update the paint or the bitmap and then invalidate. sourceBitmap is
 * kept so that each rescale starts from the original image.
 */
package com.mivomex.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.bx.soraka.trace.core.AppMethodBeat

import app.text2.DensityUtils

import androidx.core.content.ContextCompat

import res.BaseAudioComponent
import res.ColorIds
import res.SessionEventManager

/**
 * 备注：打赏按钮ui
 */
class RewardCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
) : View(context, attrs, defStyleAttr) {
    private var ringColor: Int = 0
    private var ringWidth: Int = 0
    /**
     * Holds the unscaled decode of the background resource; backgroundBitmap is the copy scaled to
     * the current size, and it is the one drawn.
     */
    private var sourceBitmap: Bitmap? = null
    private var backgroundBitmap:Bitmap? = null
    private val ringPaint: Paint
    private val ringRect: RectF
    private var progress: Float = 0f

    /**
     * Returns null for a missing or recycled bitmap, or for a non-positive target size, which is
     * the case before the view is measured. Each axis scales independently, so the aspect ratio is
     * not kept: scaling 200x100 to 100x100 uses factors 0.5 and 1.0. The last argument to
     * createBitmap turns on filtering while scaling.
     */
    fun scaleBitmap(orgBitmap:Bitmap?, newWidth: Int, newHeight: Int):Bitmap? {
        AppMethodBeat.i(151716);
        if (orgBitmap == null || orgBitmap.isRecycled) {
            AppMethodBeat.o(151716);
            return null
        }
        if (newWidth<=0 || newHeight<=0){
            AppMethodBeat.o(151716);
            return null
        }

        val width = orgBitmap.width.toFloat()
        val height = orgBitmap.height.toFloat()
        // 计算缩放比例
        val scaleWidth = newWidth / width
        val scaleHeight = newHeight / height
        // 取得想要缩放的matrix参数
        var matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        val newbmp = Bitmap.createBitmap(orgBitmap, 0, 0, width.toInt(), height.toInt(), matrix, true)
        AppMethodBeat.o(151716);
        return newbmp
    }

    init {
        AppMethodBeat.i(151717);
        var typeArray = context.obtainStyledAttributes(attrs, BaseAudioComponent.rewardCountDownView)
        val backgroundResource = typeArray.getResourceId(BaseAudioComponent.rewardCountDownViewBackground, SessionEventManager.defaultBackground)
        // Defaults are a 20-pixel ring and progress 0; progress 0 draws no arc.
        ringWidth = typeArray.getDimensionPixelOffset(BaseAudioComponent.rewardCountDownViewRingWidth, 20)
        ringColor = typeArray.getColor(BaseAudioComponent.rewardCountDownViewRingColor, ContextCompat.getColor(context,
            ColorIds.defaultRingColor))
        typeArray.getInteger(BaseAudioComponent.rewardCountDownViewCountdownTime, 5000)
        progress = typeArray.getFloat(BaseAudioComponent.rewardCountDownViewProgress, 0.0f)
        typeArray.recycle()

        ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        ringRect = RectF()

        ringPaint.strokeCap = Paint.Cap.ROUND
        ringPaint.style = Paint.Style.STROKE
        ringPaint.color = ringColor
        ringPaint.strokeWidth = ringWidth.toFloat()

        // Only decodes the image here; scaling waits for onSizeChanged, when the size is known.
        sourceBitmap = BitmapFactory.decodeResource(resources, backgroundResource)

        AppMethodBeat.o(151717);
    }
    fun updateRingRect(){
        AppMethodBeat.i(151698);
        // Insets the bounds by half the stroke width so the stroke stays inside the view: a
        // 100x100 view with a ring width of 20 gets bounds from 10 to 90.
        ringRect.set((ringWidth / 2f), (ringWidth / 2f), (width - ringWidth / 2f), (height - ringWidth / 2f))
        AppMethodBeat.o(151698);
    }

    override fun onDraw(canvas: Canvas) {
        AppMethodBeat.i(151701);
        super.onDraw(canvas)
        // backgroundBitmap stays null until a size is known, so only the arc is drawn before that.
        backgroundBitmap?.apply {
            canvas.drawBitmap(this, 0f, 0f, null);
        }
        // -90 degrees is twelve o'clock; a progress of 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(ringRect, -90F, 360 * progress, false, ringPaint)
        AppMethodBeat.o(151701);
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        AppMethodBeat.i(151697);
        super.onSizeChanged(w, h, oldw, oldh)
        updateRingRect()
        // Both the ring bounds and the background depend on the size, so both are recomputed on
        // every size change.
        backgroundBitmap = scaleBitmap(sourceBitmap, this.measuredWidth, this.measuredHeight)
        AppMethodBeat.o(151697);
    }

    fun setCountdownTime(countdownTime: Int){

    }

    fun setBackGround(background: Int){
        AppMethodBeat.i(151714);
        sourceBitmap = BitmapFactory.decodeResource(resources, background)
        // Before measurement the measured size is 0, so scaleBitmap returns null and the new image
        // appears only after the next size change.
        backgroundBitmap = scaleBitmap(sourceBitmap, this.measuredWidth, this.measuredHeight)
        invalidate()
        AppMethodBeat.o(151714);
    }

    fun setCountDownListener(listener: CountDownListener){
        AppMethodBeat.i(151711);

        AppMethodBeat.o(151711);
    }

    fun setRingColor(ringColor: Int){
        AppMethodBeat.i(151712);
        this.ringColor = ringColor
        // onDraw takes its colour from the paint, so setting the field alone would not change the
        // drawing.
        ringPaint.color = ringColor
        invalidate()
        AppMethodBeat.o(151712);
    }

    fun setRingWidth(ringWidth: Int){
        AppMethodBeat.i(151713);
        // Takes the argument in dp and stores it in pixels. The rect is recomputed because its
        // inset depends on the stroke width.
        this.ringWidth = DensityUtils.dp2px(ringWidth)
        ringPaint.strokeWidth = this.ringWidth.toFloat()
        updateRingRect()
        invalidate()
        AppMethodBeat.o(151713);
    }

    interface CountDownListener{

    }
}
