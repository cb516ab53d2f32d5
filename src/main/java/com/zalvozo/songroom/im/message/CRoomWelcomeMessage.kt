package com.zalvozo.songroom.im.message

import android.text.SpannableStringBuilder

/**
 * The room's welcome row (CRoomShowMsgType.WELCOME_TIP): the welcome text, and an operation line
 * ([operateMsg]) that opens the scheme in [ext] or, by [type], the room's notice dialog.
 */
class CRoomWelcomeMessage(content: String?) : CRoomMessage() {
    var operateMsg: String? = null
    var type: Int? = null
    var ext: Any? = null

    init {
        mShowContent = SpannableStringBuilder(content ?: "")
        mNeedShow = true
    }

    override fun getItemType(): Int = CRoomShowMsgType.WELCOME_TIP

    enum class MessageType(val type: Int) {
        SHOW_ROOM_DIALOG(1),
        ROOM_NOTICE(2);

        companion object {
            fun getMessageType(type: Int?): MessageType? = values().firstOrNull { it.type == type }
        }
    }
}
