package com.zalvozo.songroom.widget.lyricview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zalvozo.songroom.widget.lyricview.model.LyricInfo
import com.zalvozo.songroom.widget.lyricview.model.ZGKTVLyric

/**
 * The song's lyric, scrolled by the playing time: the line being sung in the highlight colour,
 * the lines around it (one or three lines, linesPattern) in the default colour.
 */
class ZegoLyricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class LinesPattern { ONE_LINE, THREE_LINES }

    var linesPattern: LinesPattern = LinesPattern.THREE_LINES
    var lineSpaceDp: Float = 8f
    var defaultTextSizeSp: Float = 14f
    var highLightTextSizeSp: Float = 16f
    var shaderTextSizeSp: Float = 14f

    private var highLightTextColor = Color.parseColor("#FF3FECFF")
    private var defaultTextColor = Color.WHITE
    private var shaderTextColor = Color.argb(64, 255, 255, 255)
    private var lyricInfo: LyricInfo? = null
    private var currentLine = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setHighLightTextColor(color: Int) {
        highLightTextColor = color
        invalidate()
    }

    /** The colour of lines past and to come, at the given alpha (0-100). */
    fun setShaderTextColor(color: Int, alphaPercent: Int) {
        shaderTextColor = Color.argb(alphaPercent * 255 / 100, Color.red(color), Color.green(color), Color.blue(color))
        invalidate()
    }

    /** A null lyric clears the view; a word-timed (KRC) lyric is read by its lines, an LRC one by its text. */
    fun setupLyric(lyric: ZGKTVLyric?) {
        lyricInfo = lyric?.let { if (it.isHasKrcFormat) ZegoLyricViewHelper.parseKrcLyric(it) else ZegoLyricViewHelper.parseLrcLyric(it) }
        currentLine = -1
        invalidate()
    }

    /** The playing time: the line whose span holds it becomes the current one. */
    fun setCurrentTimeMillis(time: Long) {
        val lines = lyricInfo?.song_lines ?: return
        var index = -1
        for (i in lines.indices) {
            if (lines[i].start <= time) index = i else break
        }
        if (index != currentLine) {
            currentLine = index
            invalidate()
        }
    }

    fun getCurrentLineContent(): String? = lyricInfo?.song_lines?.getOrNull(currentLine)?.content

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lines = lyricInfo?.song_lines ?: return
        if (lines.isEmpty()) return
        val current = currentLine.coerceAtLeast(0)
        val lineHeight = sp(highLightTextSizeSp) + dp(lineSpaceDp)
        val centerY = height / 2f
        val range = if (linesPattern == LinesPattern.THREE_LINES) -1..1 else 0..0
        for (offset in range) {
            val line = lines.getOrNull(current + offset) ?: continue
            paint.textSize = sp(if (offset == 0) highLightTextSizeSp else shaderTextSizeSp)
            paint.color = if (offset == 0 && currentLine >= 0) highLightTextColor
            else if (offset == 0) defaultTextColor else shaderTextColor
            canvas.drawText(line.content ?: "", width / 2f, centerY + offset * lineHeight, paint)
        }
    }

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
