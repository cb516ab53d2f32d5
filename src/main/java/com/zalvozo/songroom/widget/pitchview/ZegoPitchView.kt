package com.zalvozo.songroom.widget.pitchview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zalvozo.songroom.widget.pitchview.model.MusicPitch

/**
 * The pitch line: the song's standard notes as bars scrolling past a vertical line at the
 * playing time, the singer's pitch as a dot on that line; a bar the singer hits turns the
 * highlight colour. The score added so far shows in the corner.
 */
class ZegoPitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var standardPitch: List<MusicPitch> = emptyList()
    private val hitStarts = HashSet<Long>()
    private var progress = 0L
    private var currentPitch = 0
    private var score = 0
    private var highLightColor = Color.parseColor("#FF3FECFF")
    private var hitIndicatorColor = Color.parseColor("#FF3FECFF")
    private val standardColor = Color.argb(90, 255, 255, 255)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Milliseconds of song shown across the view's width. */
    private val windowMs = 4000L

    fun setStandardPitch(pitches: List<MusicPitch>?) {
        standardPitch = pitches ?: emptyList()
        hitStarts.clear()
        invalidate()
    }

    fun setHightLightColor(color: Int) {
        highLightColor = color
        invalidate()
    }

    fun setHitIndicatorColor(color: Int) {
        hitIndicatorColor = color
        invalidate()
    }

    /** The playing time and the singer's pitch now (0 when silent). */
    fun setCurrentSongProgress(progress: Long, pitch: Int) {
        this.progress = progress
        currentPitch = pitch
        standardPitch.firstOrNull { it.startTime <= progress && progress < it.startTime + it.duration }?.let {
            if (pitch != 0 && Math.abs(it.pitch - pitch) <= 2) hitStarts.add(it.startTime)
        }
        invalidate()
    }

    fun addScore(score: Int) {
        this.score += score
        invalidate()
    }

    fun getScore(): Int = score

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        val lineX = width / 4f
        val pxPerMs = width.toFloat() / windowMs
        val maxPitch = (standardPitch.maxOfOrNull { it.pitch } ?: 100).coerceAtLeast(1)
        val barHeight = height / 20f
        for (note in standardPitch) {
            val left = lineX + (note.startTime - progress) * pxPerMs
            val right = left + note.duration * pxPerMs
            if (right < 0 || left > width) continue
            val y = height - height * note.pitch.toFloat() / (maxPitch + 1)
            paint.color = if (note.startTime in hitStarts) highLightColor else standardColor
            canvas.drawRect(left, y - barHeight / 2, right, y + barHeight / 2, paint)
        }
        paint.color = hitIndicatorColor
        canvas.drawRect(lineX - 1, 0f, lineX + 1, height.toFloat(), paint)
        if (currentPitch != 0) {
            val y = height - height * currentPitch.toFloat() / (maxPitch + 1)
            canvas.drawCircle(lineX, y, barHeight, paint)
        }
        paint.color = Color.WHITE
        paint.textSize = height / 6f
        canvas.drawText(score.toString(), 8f, paint.textSize + 4f, paint)
    }
}
