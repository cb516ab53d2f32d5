/*
 * A voice-plus-text card that inflates its own layout at construction and offers a setter for its
 * nested play-button listener type.
 */
package com.elralix.zedui.widget.homecard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import res.LayoutIds

/**
 * 语音+文字卡片
 */
class AudioCardAndTextAmwayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        // The inflated views become children of this view.
        inflate(context, LayoutIds.audio_card_and_text_amway_view, this)
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: BtnPlayClickListener) {
    }


    interface BtnPlayClickListener {
    }
}
