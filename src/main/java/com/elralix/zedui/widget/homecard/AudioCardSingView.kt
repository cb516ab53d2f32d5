/*
 * A voice card that inflates its own layout into itself on construction and takes a listener of
 * its nested play-button type.
 */
package com.elralix.zedui.widget.homecard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import res.LayoutIds

class AudioCardSingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root makes the layout's views its children.
        inflate(context, LayoutIds.audio_card_sing_view, this)
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: BtnPlayClickListener) {
    }

    interface BtnPlayClickListener {
    }
}
