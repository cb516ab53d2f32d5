/*
 * On every change to the group chat input, adds emoji spans to the edited text. It then shows a
 * matching-emoji popup anchored on the activity's InputView, tagged with the group id and the Team
 * session type.
 */
package com.bx.im.group

import android.content.Context
import android.text.Editable
import app.im.ViewIds
import app.im.emoji2.EmojiPopupListener
import app.im.emoji2.EmojiTextHelper
import com.bx.im.emoji.EmojiMatchPopup
import com.bx.im.view.InputView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.SessionTypeEnum

class EmojiInputListener(private val emojiListener: EmojiPopupListener, private val activity: GroupMessageActivity) : InputView.TextChangeListener {
    override fun onTextChanged(context: Context, s: Editable?, start: Int, count: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(context, s, start, count), this, false, 1079, 0).isSupported) {
            return
        }
        AppMethodBeat.i(158034)
        // Only the changed range is passed for span styling: it begins at start and is count
        // characters long.
        EmojiTextHelper.applyEmojiSpans(context, s, start, count)
        EmojiMatchPopup.show(activity.findViewById<InputView>(ViewIds.inputView),
            s?.toString() ?: "", emojiListener, activity.groupId, SessionTypeEnum.Team)
        AppMethodBeat.o(158034)
    }
}
