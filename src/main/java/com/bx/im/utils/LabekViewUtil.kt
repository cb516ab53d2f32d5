/*
 * Renders short text as a small gradient tag bitmap and exposes it as a PNG data URI with its
 * pixel size. createLabelBitmap draws and caches one bitmap per text. getLabelInfo builds on it,
 * encoding that bitmap through bitmapToBase64 and caching the resulting triple per text in a
 * second map. The two maps are independent, so a cached triple stays in use even if its bitmap is
 * later recycled and redrawn.
 */
package com.bx.im.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.Base64
import java.io.ByteArrayOutputStream
import app.text2.DensityUtils

object LabekViewUtil {
    private val cacheMap: MutableMap<String, Bitmap> by lazy { mutableMapOf() }
    private val labelBase64Map: MutableMap<String, Triple<String, Int, Int>> by lazy { mutableMapOf() }

    /**
     * 生成标签Bitmap
     */
    fun createLabelBitmap(text: String): Bitmap {
        val cachedBitmap = cacheMap[text]
        // A recycled bitmap cannot be drawn, so it is rebuilt and replaces the stale entry.
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            return cachedBitmap
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = DensityUtils.dp2px(10f).toFloat()
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.CENTER
            isDither = true
            strokeWidth = 1.1f
        }
        // 测量文本宽度
        val textWidth: Float = paint.measureText(text)
        val px1 = DensityUtils.dp2px(4f)
        val px = DensityUtils.dp2px(14f)
        // Width is the measured text plus 4dp padding on each side, and height is fixed at 14dp,
        // so 30px of text at 2x density gives a 46x28 bitmap.
        val bitmap = Bitmap.createBitmap(textWidth.toInt() + px1 * 2, px, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 计算baseline
        val fontMetrics = paint.fontMetrics
        // Offset from the vertical centre to the baseline. For example, top -12 and bottom 3 give
        // 7.5 - 3 = 4.5, so the text is drawn 4.5px below centre and its glyph box spans centre
        // -7.5 to +7.5.
        val distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        // 绘制图案
        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val baseLineY = rectF.centerY() + distance

        val bgPaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isDither = true
        }
        
        val color = intArrayOf(
            Color.parseColor("#637DFF"),
            Color.parseColor("#8854FF"),
            Color.parseColor("#C484FF")
        )

        val position = floatArrayOf(
            0f,
            0.5f,
            1.0f
        )
        // The gradient runs horizontally across the full width, from the first colour at the left
        // edge through the middle one to the last at the right.
        bgPaint.shader = LinearGradient(rectF.left, rectF.top, rectF.right, rectF.top, color, position, Shader.TileMode.REPEAT)
        val roundPath = Path()
        val px2 = DensityUtils.dp2px(1f)
        val px3 = DensityUtils.dp2px(2f)
        // Outline with 2dp corners whose right edge leans 1dp inward toward the bottom and whose
        // left edge leans 1dp inward toward the top. Each arcTo joins the previous point with a
        // straight line because forceMoveTo is false.
        roundPath.run {
            moveTo(px3 + px2.toFloat(), 0f)
            lineTo(rectF.right - px3, 0f)
            arcTo(rectF.right - px3 * 2, rectF.top, rectF.right, px3 * 2.toFloat(), -90f, 90f, false)
            lineTo(rectF.right - px2, rectF.bottom - px3)
            arcTo(rectF.right - px3 * 2 - px2, rectF.bottom - px3 * 2, rectF.right - px2, rectF.bottom, 0f,90f, false)
            lineTo(px3 * 2.toFloat(), rectF.bottom)
            arcTo(rectF.left, rectF.bottom - px3 * 2, rectF.left + px3 * 2, rectF.bottom, 90f, 90f, false)
            lineTo(rectF.left + px2, px3.toFloat())
            arcTo(rectF.left + px2, rectF.top, rectF.left + px2 + px3 * 2, rectF.top + px3 * 2, 180f, 90f, false)
            close()
        }
        canvas.drawPath(roundPath, bgPaint)
        canvas.drawText(text, rectF.centerX(), baseLineY, paint)

        cacheMap[text] = bitmap
        return bitmap
    }

    /**
     * 获取标签信息
     */
    fun getLabelInfo(text: String, context: Context): Triple<String, Int, Int> {
        var labelInfo = labelBase64Map[text]
        if (labelInfo == null) {
            // If encoding fails, the empty string is stored and returned for this text from then
            // on, together with the bitmap size.
            val bitmap = LabekViewUtil.createLabelBitmap(text)
            labelInfo = Triple(bitmapToBase64(bitmap) ?: "", bitmap.width, bitmap.height)
            labelBase64Map[text] = labelInfo
        }
        return labelInfo
    }

    /**
     * 将Bitmap转换为base64字符串
     * @param bitmap 要转换的Bitmap
     * @return 转换后的base64字符串
     */
    fun bitmapToBase64(bitmap: Bitmap): String? {
        var base64String: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            // 使用PNG格式保存图片，保持透明背景
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapBytes = baos.toByteArray()
            // The prefix lets the result serve directly as an image source URI. Any exception
            // leaves the result null.
            base64String = "data:image/png;base64," + Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
        } catch (e: Exception) {
        } finally {
            try {
                baos?.close()
            } catch (e: Exception) {
            }
        }
        return base64String
    }
}
