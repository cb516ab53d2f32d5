package com.bx.baseim

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.im.convert2.ActionBean
import app.text2.DensityUtils

/**
 * The long-press menu of a row (session list, chat bubble): one text button per action, shown
 * above the anchor. A tap hands this window and the action's text to the action's callback.
 */
class ActionPop(private val context: Context) : PopupWindow(context) {

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColor(Color.parseColor("#CC000000"))
    }

    init {
        contentView = container
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setActions(actions: List<ActionBean>) {
        container.removeAllViews()
        val padding = DensityUtils.dp2px(12.0f)
        for (action in actions) {
            val text = action.actionTag ?: ""
            val item = TextView(context)
            item.text = text
            item.setTextColor(Color.WHITE)
            item.gravity = Gravity.CENTER
            item.setPadding(padding, padding / 2, padding, padding / 2)
            item.setOnClickListener {
                dismiss()
                action.callBack?.invoke(this, text)
            }
            container.addView(item)
        }
    }

    /** Shows the menu centred above the anchor, [offset] px further up (a negative offset lowers it). */
    fun show(anchor: View, offset: Int) {
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = (anchor.width - container.measuredWidth) / 2
        val y = -(anchor.height + container.measuredHeight + offset)
        showAsDropDown(anchor, x, y)
    }
}
