/*
 * A voice card that inflates its layout at construction and works out a card size from the screen
 * width.
 */
package com.elralix.zedui.widget.homecard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import res.LayoutIds
import app.text2.DensityUtils

class AudioCardMoodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The card spans the screen width less 32dp.
     */
    private val mCardWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(32f)
    /**
     * This keeps a 16:9 ratio: a width of 960 gives a height of 960 * 9 / 16 = 540.
     */
    private val mCardHeight = mCardWidth * 9 / 16

    init {
        inflate(context, LayoutIds.audio_card_mood_view, this)
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: BtnPlayClickListener) {
    }

    interface BtnPlayClickListener {
    }
}
