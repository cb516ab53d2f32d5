/*
 * Handles the chat entry of the personal room bottom bar. A tap runs the mute check on the room's
 * create model, and each of the three registered messages opens its matching input or invite
 * dialog.
 */
package com.zalvozo.songroom.main.board.bottom

import android.view.View
import com.zalvozo.songroom.R
import com.zalvozo.songroom.module.room.base.*
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

@GaiaBinder(elementID = "room/chat")
class PersonalRoomChatBoard(container: GaiaContainer) :
    EntpBottomElement(container) {

    override var registerMessage: MutableList<Any> = mutableListOf(
        "MSG_AT",
        "MSG_SHOW_INPUT_PANEL",
        "MSG_HOLD_UP_SEAT"
    )

    private var ivChat: View? = null

    override fun initViewModel() {
        super.initViewModel()
        ivChat = rootView?.findViewById(R.id.ivChat)
        ivChat?.setOnClickListener {
            checkUserMuteStatus(cRoomCreateModel)
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        if (msgType == "MSG_AT") {
            // MSG_AT must carry a String, which is passed to the input dialog; a null or
            // non-String payload throws here.
            showInputEmojiDialog(msg as String)
        } else if (msgType == "MSG_SHOW_INPUT_PANEL") {
            showInputEmojiDialog()
        } else if (msgType == "MSG_HOLD_UP_SEAT") {
            showIInviteUpSeatDialog()
        }
    }
}
