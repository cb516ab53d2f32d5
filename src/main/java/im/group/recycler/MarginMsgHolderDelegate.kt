/*
 * Builds message item views through the parent delegate, then overrides margins on the content
 * container. topMarginPx goes on top, and sideMarginPx goes at the end for the send type and at
 * the start for the receive type.
 */
package im.group.recycler

import android.view.View
import android.view.ViewGroup
import app.im.ViewIds
import com.bx.im.group.adapter.MsgHolderDelegate
import app.text2.DensityUtils

/**
 * 带上边距及左右边距的MsgHolderDelegate
 * 会替换消息气泡的上边距及对方、自己消息的左右边距
 */
abstract class MarginMsgHolderDelegate(viewGroup: ViewGroup) : MsgHolderDelegate(viewGroup) {

    protected var topMarginPx = DensityUtils.dp2px(0f)

    protected var sideMarginPx = DensityUtils.dp2px(7f)

    override fun createItemView(viewType: Int): View {
        val root = super.createItemView(viewType)
        val container: ViewGroup? = root.findViewById(ViewIds.contentContainer)
        // Without the container or MarginLayoutParams, the root is returned unchanged.
        container?.apply {
            val lp = layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.run {
                topMargin = topMarginPx
                when (viewType) {
                    getSendType() -> {
                        marginEnd = sideMarginPx
                    }
                    getReceiveType() -> {
                        marginStart = sideMarginPx
                    }
                }
                // Reassigning the params makes the view apply the edited margins.
                layoutParams = this
            }
        }
        return root
    }
}
