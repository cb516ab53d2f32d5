package com.zalvozo.songroom.main.board.fullscreen

import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.zalvozo.songroom.R
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

/**
 * Groups the entry animation and laud elements under one full-screen effect layer, laid out from
 * ents_fragment_room_func.
 */
@GaiaBinder(elementID = "room/fullscreen/effect")
class EntpFullScreenEffectElement(container: GaiaContainer) : RoomGroupElement(container) {

    override fun getGaiaElementIds(): List<String> = listOf("room/enter/animation", "room/laud")

   override fun layoutId(): Int {
        return R.layout.ents_fragment_room_func
    }
}
