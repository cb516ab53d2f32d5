package com.velvatra.lux.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The small dot on an avatar: status 1 is online (green), 2 offline (grey), anything else shows
 * nothing. With the border on, the dot has a white ring.
 */
class LuxOnlinePoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var status = 0
    private var onlineColor = Color.parseColor("#1FD36B")
    private var offlineColor = Color.parseColor("#BFBFBF")
    private var borderEnabled = true

    fun setOnlineStatus(status: Int) {
        this.status = status
        invalidate()
    }

    fun setIsOnline(online: Boolean) = setOnlineStatus(if (online) 1 else 2)

    fun setOnlineColor(color: Int) {
        onlineColor = color
        invalidate()
    }

    fun setOfflineColor(color: Int) {
        offlineColor = color
        invalidate()
    }

    fun setBorderEnabled(enabled: Boolean) {
        borderEnabled = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = when (status) {
            1 -> onlineColor
            2 -> offlineColor
            else -> return
        }
        val radius = minOf(width, height) / 2f
        if (borderEnabled) {
            paint.color = Color.WHITE
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
        paint.color = color
        canvas.drawCircle(width / 2f, height / 2f, if (borderEnabled) radius * 0.75f else radius, paint)
    }
}
