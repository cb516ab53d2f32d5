/*
 * Binds a room element to the "room/notice" ID and subscribes it to "MSG_NOTICE_REQUEST". Only
 * that message type reaches updateNotice; every other type is ignored.
 */
package com.zalvozo.songroom.main.board.middle

import com.zalvozo.basicroom.gaia.RoomElement
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

@GaiaBinder(elementID = "room/notice")
class NoticeBoard(container: GaiaContainer) : RoomElement(container) {
    override var registerMessage: MutableList<Any> = mutableListOf("MSG_NOTICE_REQUEST")

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        if (msgType == "MSG_NOTICE_REQUEST") {
            updateNotice()
        }
    }

    private fun updateNotice() {
    }
}
