/*
 * A callback that receives the popup window, the related view and the emoji data.
 */
package app.im.emoji2

import android.view.View
import android.widget.PopupWindow

/**
 * 表情弹窗行为监听
 */
interface EmojiPopupListener {

    fun onPopupAction(popupWindow: PopupWindow, view: View, emojiData: EmojiData)

}
