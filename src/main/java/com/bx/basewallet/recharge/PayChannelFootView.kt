package com.bx.basewallet.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import wallet.R

/**
 * The footer of the pay channel list that folds and unfolds the hidden channels. State -1: no
 * hidden channels (the footer is gone); 0: folded (tap to show all); 1: unfolded (tap to fold).
 * A tap reports the state it was in.
 */
class PayChannelFootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface OnStateClickListener {
        fun onStateClick(state: Int)
    }

    private var listener: OnStateClickListener? = null

    var currentState: Int = -1
        private set

    init {
        gravity = Gravity.CENTER
        minHeight = (40 * resources.displayMetrics.density).toInt()
        setTextColor(0xFF8E939C.toInt())
        textSize = 13f
        super.setOnClickListener { listener?.onStateClick(currentState) }
        setState(-1)
    }

    fun setClickListener(listener: OnStateClickListener?) {
        this.listener = listener
    }

    fun setOnClickListener(listener: OnStateClickListener?) = setClickListener(listener)

    fun setState(state: Int) {
        currentState = state
        visibility = if (state == -1) View.GONE else View.VISIBLE
        setText(if (state == 1) R.string.pay_channel_fold else R.string.pay_channel_more)
    }
}
