/*
 * Groups the personal room's bottom bar: it inflates the bottom zone layout and hosts the chat,
 * gift, more, micro and action-button elements by their Gaia element ids.
 */
package com.zalvozo.songroom.main.board.bottom

import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.zalvozo.songroom.R
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

@GaiaBinder(elementID = "room/bottom/bar")
class PersonalRoomBottomBarBoard(container: GaiaContainer) :
    RoomGroupElement(container) {

    override fun getGaiaElementIds(): List<String> {
        return listOf(
            "room/chat",
            "room/gift",
            "room/more",
            "room/micro",
            "room/bottom/btn"
        )
    }

    override fun layoutId() = R.layout.ents_chatroom_personal_room_zone_bottom
}
