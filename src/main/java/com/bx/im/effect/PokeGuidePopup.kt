/*
 * Shows a small non-focusable text bubble above an anchor view and lets touches outside it pass
 * through. showAtAnchor measures the bubble, picks its x position and background by where the
 * anchor's center falls, then shows it and by default schedules a dismissal two seconds later. A
 * listener registered on the anchor dismisses the bubble once the anchor leaves its window.
 * dismiss unregisters that listener and drops the weak anchor reference.
 */
package com.bx.im.effect

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.im.ChatThemeIds
import app.im.ColorRes2
import app.im.DrawableRes2
import app.im.StringIds
import app.text2.DensityUtils
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import logging.Logger2
import java.lang.ref.WeakReference

class PokeGuidePopup(
    val context: Context
) : PopupWindow(context) {

    private var autoDismiss = true

    //controls the popup showing offset to the anchor
    private var offsetY = DensityUtils.dp2px(18f)
    /**
     * Held weakly so the popup does not keep the anchor alive; used only to find the view to
     * unregister the listener from.
     */
    private var anchorRef: WeakReference<View>? = null

    /**
     * One shared listener instance, so the same object that was added can later be removed.
     */
    private val attachListenerLazy = lazy {
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                dismiss()
            }
        }
    }

    private val attachStateListener by attachListenerLazy

    init {
        isOutsideTouchable = true
        isFocusable = false
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the bubble extend past the screen edges when the computed position falls outside
        // them.
        isClippingEnabled = false

        TextView(context).apply {
            setTextColor(getColor(ColorRes2.t))
            text = getString(StringIds.x0)
            gravity = Gravity.CENTER
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1.1f
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setBackgroundResource(DrawableRes2.p0)

            setContentView(this)
        }
        animationStyle = ChatThemeIds.c
    }

    fun setAutoDismiss(dismiss: Boolean) {
        autoDismiss = dismiss
    }

    fun setOffsetY(offset: Int) {
        offsetY = offset
    }

    /**
     * Clears the anchor listener before dismissing; an exception from the platform dismiss is
     * logged instead of propagated.
     */
    override fun dismiss() {
        detachAnchorListener()
        anchorRef = null
        try {
            super.dismiss()
        } catch (e: Exception) {
            Logger2.log("PokeGuidePopup dismiss error : ${e.message}")
        }
    }

    fun showAtAnchor(anchor: View?) {
        anchor ?: return
        if (!ViewCompat.isAttachedToWindow(anchor)) {
            return
        }
        // Unregisters from any previous anchor so a popup reused for a new anchor is not dismissed
        // by the old one.
        detachAnchorListener()

        anchorRef = WeakReference(anchor)
        anchor.addOnAttachStateChangeListener(attachStateListener)

        val anchorLoc = IntArray(2)
        anchor.getLocationInWindow(anchorLoc)
        // Zero specs are UNSPECIFIED, so the bubble is measured at its natural size.
        contentView.measure(0, 0)

        val contentW = contentView.measuredWidth
        val contentH = contentView.measuredHeight

        val anchorW = anchor.measuredWidth
        val targetX = anchorLoc[0] + anchorW / 2

        // Anchor at x=100 with width 60 gives targetX 130; an 80px bubble gives 130 > 80, so showX
        // is 50 and the bubble ends at the anchor center with background p0. A 200px bubble
        // instead starts at 130 with background o0.
        val (showX, bgDrawable) = if (targetX > contentW) {
            Pair(targetX - contentW, DrawableRes2.p0)
        } else {
            Pair(targetX, DrawableRes2.o0)
        }
        contentView.setBackgroundResource(bgDrawable)
        // The bubble's bottom sits offsetY below the anchor's top, e.g. top 500, offset 54, height
        // 100 gives 454.
        val showY = anchorLoc[1] + offsetY - contentH

        try {
            showAtLocation(anchor, Gravity.TOP or Gravity.START, showX, showY)
        } catch (e: Exception) {
            Logger2.logWithTag("PokeGuidePopup", "PokeGuidePopup show errorMsg=${e.message}")
        }
        if (autoDismiss) {
            contentView.postDelayed(object : Runnable {
                override fun run() {
                    // The timer may fire after the popup was already dismissed, so it only
                    // dismisses while showing.
                    if (isShowing) {
                        dismiss()
                    }
                }
            }, 2000L)
        }
    }

    private fun detachAnchorListener() {
        anchorRef?.get()?.removeOnAttachStateChangeListener(attachStateListener)
    }
}
