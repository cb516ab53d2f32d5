/*
 * A voice card view that inflates its fixed layout into itself when constructed, and takes a
 * listener of its own nested play-button interface type.
 */
package com.elralix.zedui.widget.homecard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import res.LayoutIds

/**
 * 语音卡片
 */
class AudioCardAmwayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the layout's views directly as children of this
        // FrameLayout.
        inflate(context, LayoutIds.audio_card_amway_view, this)
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: BtnPlayClickListener) {
    }

    interface BtnPlayClickListener {
    }
}
