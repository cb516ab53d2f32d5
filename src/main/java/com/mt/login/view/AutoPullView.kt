/*
 * Draws a tall image scrolled vertically through a view-sized window, decoding only the visible
 * slice with a BitmapRegionDecoder instead of the whole bitmap. setImageRaw opens the resource,
 * and initDecoder reads the image size, creates the decoder and requests layout. onMeasure then
 * calls updateSizes to derive the scale and the source region height, and onDraw cuts the window
 * at pullDistance modulo the image height. When the window runs past the end of the image, the
 * rest is taken from the image's top rows and drawn below the first slice, so the image loops.
 */
package com.mt.login.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import com.bx.soraka.trace.core.AppMethodBeat
import report.ExceptionReporter
import log.Logger
import java.io.IOException
import java.io.InputStream

/**
 * A longs rectangle needs be decode then draw.
 * totalTime got from @setTotalTime function.
 */
class AutoPullView  @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var decoder: BitmapRegionDecoder? = null

    private var imageWidth: Int = 0     //图片宽度
    private var imageHeight: Int = 0    //图片高度
    private var regionWidth: Int = 0    //要加载的长图各项数据
    private var regionHeight: Int = 0   //要加载的长图各项数据
    private var viewWidth: Int = 0      //view宽度
    private var viewHeight: Int = 0     //view高度

    /**
     * View width divided by image width; a height in image pixels times this gives view pixels.
     */
    private var scale: Double = 0.0

    /**
     * Only its value modulo imageHeight picks the window, so it may grow past the image height.
     */
    private var pullDistance: Int = 0    //累计移动的距离，主要用在图片的移动

    /**
     * Set by decodeRegion on any decode error; onDraw then stops drawing, and nothing in this
     * class clears it.
     */
    private var decodeFailed: Boolean = false

    private val logTag: String = "AUTO-PULL"

    private val stepCount: Int = 16

    /**
     * Shared by decodeBounds, which fills outWidth and outHeight, and by every decodeRegion call,
     * so the RGB_565 config set there also applies to the drawn slices.
     */
    private val decodeOptions: BitmapFactory.Options = BitmapFactory.Options()
    private val topSrcRect: Rect = Rect()       //变量要重用
    private val topDstRect: Rect = Rect()       //变量要重用
    private val bottomDstRect: Rect = Rect()    //变量要重用
    private val bottomSrcRect: Rect = Rect()    //变量要重用

    /**
     * Height, in image pixels, of the wrapped part taken from the image's top. Example:
     * imageHeight 1000, regionHeight 300, pullDistance 800 gives 1100 % 1000 = 100, so 100 rows.
     * With pullDistance 100 it gives 400, which is more than 300, so there is no wrap and the
     * result is 0.
     */
    private fun getBottomPicRectHeight(): Int =
            if ((pullDistance + regionHeight) % imageHeight > regionHeight) {
                0
            } else {
                (pullDistance + regionHeight) % imageHeight
            }

    /**
     * Compares the pixels scrolled in stepCount milliseconds at the rate imageHeight/totalTime
     * with perDistance. Example: 12000 px over 120000 ms is 0.1 px/ms, and 1.6 > 1, so perDistance
     * becomes 1 and the period is 16. With 6000 px the step is 0.8, so the period is 1 / 0.05 =
     * 20.
     */
    private fun getPeriod(): Long {
        return if (stepCount * (imageHeight.toDouble() / totalTime) > perDistance) {
            perDistance = (stepCount * (imageHeight.toDouble() / totalTime)).toInt()
            stepCount.toLong()
        } else {
            (perDistance / (imageHeight.toDouble() / totalTime)).toLong()
        }
    }

    private var totalTime: Long = 2 * 60 * 1000

    fun setTotalTime(totalTime: Long) {
        AppMethodBeat.i(5233)
        this.totalTime = totalTime
        getPeriod()
        AppMethodBeat.o(5233)
    }

    internal var perDistance: Int = 1    //每次移动的距离

    init {
        AppMethodBeat.i(5275)
        AppMethodBeat.o(5275)
    }

    /**
     * Brings the top back into the image by modulo or by adding imageHeight. It keeps the slice
     * height at regionHeight minus the wrapped rows.
     */
    private fun setTopPicRectByBottomHeight(bottomPicRectHeight: Int) {
        if (topSrcRect.top > imageHeight) {
            topSrcRect.top = topSrcRect.top % imageHeight
            topSrcRect.bottom = topSrcRect.top + regionHeight - bottomPicRectHeight
        }

        if (topSrcRect.top < 0) {
            topSrcRect.top += imageHeight
            topSrcRect.bottom = topSrcRect.top + regionHeight - bottomPicRectHeight
        }
    }

    /**
     * Returns null when there is no decoder or decoding throws. The caller owns the bitmap and
     * must recycle it.
     */
    fun decodeRegion(rect: Rect): Bitmap? {
        AppMethodBeat.i(5267)
        return try {
            val bitmap = decoder?.decodeRegion(rect, decodeOptions)
            AppMethodBeat.o(5267)
            bitmap
        } catch (throwable: Throwable) {
            decodeFailed = true
            System.gc()
            ExceptionReporter.reportError("AutoPullView", "DecodeBitmapError", "pull distances: $pullDistance",
                    throwable.message)
            Logger.error(logTag, "DecodeBitmapError", throwable)
            AppMethodBeat.o(5267)
            null
        }
    }

    /**
     * inJustDecodeBounds makes BitmapFactory fill only outWidth and outHeight. It is reset so that
     * later region decodes with the same options return real bitmaps.
     */
    fun decodeBounds(stream: InputStream, options: BitmapFactory.Options) {
        AppMethodBeat.i(5246)
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.RGB_565
        BitmapFactory.decodeStream(stream, null, options)
        options.inJustDecodeBounds = false
        AppMethodBeat.o(5246)
    }

    /**
     * Example: a 1080x1920 view showing a 540-wide image gives scale 2, so regionHeight is 960
     * image rows.
     */
    fun updateSizes() {
        AppMethodBeat.i(5253)
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        scale = viewWidth / imageWidth.toDouble()
        regionWidth = imageWidth
        regionHeight = (viewHeight / scale).toInt()

        // right is still 0 before the first call, so the rect is seeded only once; onDraw uses the
        // same check to skip drawing.
        if (topSrcRect.right == 0) {
            setInitialRect(topSrcRect)  //初始化
        }
        AppMethodBeat.o(5253)
    }

    fun setInitialRect(rect: Rect) {
        rect.left = 0
        rect.top = 0
        rect.right = regionWidth
        rect.bottom = regionHeight
    }

    /**
     * @param stream The stream of image.
     * @return image height
     */
    @Throws(IOException::class)
    fun initDecoder(stream: InputStream): Int {
        AppMethodBeat.i(5242)
        decodeBounds(stream, decodeOptions)
        // Created after the bounds pass on the same stream.
        decoder = BitmapRegionDecoder.newInstance(stream, false)
        imageWidth = decodeOptions.outWidth     //初始化图片宽、高
        imageHeight = decodeOptions.outHeight
        requestLayout()

        val outHeight = decodeOptions.outHeight
        AppMethodBeat.o(5242)
        return outHeight
    }

    override fun onDraw(canvas: Canvas) {
        AppMethodBeat.i(5262)
        super.onDraw(canvas)
        // Draws only after sizing, only when the image is taller than the view (view pixels
        // against image pixels), and never after a decode failure.
        if (decoder != null && topSrcRect.right != 0 && viewHeight < imageHeight && !decodeFailed) {
            //确定底部图片高度
            val bottomPicRectHeight = getBottomPicRectHeight()

            //pullDistance：累计移动距离
            topSrcRect.top = pullDistance % imageHeight
            // The top slice stops early by the rows that the wrapped bottom slice supplies.
            topSrcRect.bottom = topSrcRect.top + regionHeight - bottomPicRectHeight

            //当bottomPicRectHeight == 0 && topSrcRect.bottom - topSrcRect.top < regionHeight时均有问题
            if (bottomPicRectHeight == 0 && topSrcRect.bottom - topSrcRect.top < regionHeight) {
                topSrcRect.top = 0
                topSrcRect.bottom = regionHeight
            }

            setTopPicRectByBottomHeight(bottomPicRectHeight)

            // Clamping and re-anchoring keep the slice within the image and no taller than
            // regionHeight.
            if (topSrcRect.bottom > imageHeight) {
                topSrcRect.bottom = imageHeight
            }
            if (topSrcRect.bottom - topSrcRect.top > regionHeight) {
                topSrcRect.top = imageHeight - (regionHeight - bottomPicRectHeight)
            }

            // Decodes only if the rect overlaps the image at all.
            if (topSrcRect.bottom > 0 && topSrcRect.top < imageHeight) {
                val bitmap = decodeRegion(topSrcRect)

                topDstRect.left = 0
                topDstRect.right = viewWidth
                topDstRect.top = 0
                // Example: scale 2 and 100 wrapped rows give a bottom edge of 1920 - 200 = 1720.
                topDstRect.bottom = (viewHeight - bottomPicRectHeight * scale).toInt()

                bitmap?.let {
                    canvas.drawBitmap(it, null, topDstRect, null)   //最终图片有效部分
                    // A new bitmap is decoded on every frame, so it is freed right after drawing.
                    it.recycle()
                }
            }

            // Takes the wrapped rows from the image's top and draws them in the strip under the
            // top slice.
            if (bottomPicRectHeight in 1..regionHeight) {
                bottomSrcRect.left = 0
                bottomSrcRect.right = regionWidth
                bottomSrcRect.top = 0
                bottomSrcRect.bottom = bottomPicRectHeight

                val bitmapBottom = decodeRegion(bottomSrcRect)

                bottomDstRect.left = 0
                bottomDstRect.right = viewWidth
                bottomDstRect.top = (viewHeight - bottomPicRectHeight * scale).toInt()
                bottomDstRect.bottom = viewHeight

                bitmapBottom?.let {
                    canvas.drawBitmap(it, null, bottomDstRect, null)
                    it.recycle()
                }
            }
        }
        AppMethodBeat.o(5262)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(5251)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes depend on the image width, so they are computed only after initDecoder has run and
        // the view has a width.
        if (decoder != null && measuredWidth != 0) {
            updateSizes()
        }
        AppMethodBeat.o(5251)
    }

    /**
     * @param imageResource raw image reference
     */
    @Throws(IOException::class)
    fun setImageRaw(@RawRes imageResource: Int) {
        AppMethodBeat.i(5229)
        var stream: InputStream? = null
        try {
            stream = resources.openRawResource(imageResource)
            initDecoder(stream)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            AppMethodBeat.o(5229)
            // Callers see only IOException; other errors are wrapped, and the stream is closed
            // either way.
            throw if (throwable is IOException) throwable else IOException(throwable)
        } finally {
            stream?.close()
        }
        AppMethodBeat.o(5229)
    }
}
