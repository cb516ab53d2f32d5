/*
 * Base for the middle zone board. It subscribes to "MSG_ROOM_STRATEGY" when constructed and
 * forwards that message's payload to showStrategy, which does nothing here and is meant for
 * subclasses to override.
 */
package com.zalvozo.songroom.main.board.middle

import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.elralix.gaia.elements.GaiaContainer

abstract class EntpMiddleZoneBoardSup(container: GaiaContainer) :
    RoomGroupElement(container) {
    override var registerMessage: MutableList<Any> = mutableListOf()

    init {
        registerMessage.add("MSG_ROOM_STRATEGY")
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        super.onReceiveMessage(msgType, msg)
        // A payload that is not a CRoomInfoModel reaches showStrategy as null.
        when (msgType) {
            "MSG_ROOM_STRATEGY" -> showStrategy(msg as? CRoomInfoModel)
        }
    }

    open fun showStrategy(cRoomInfoModel: CRoomInfoModel?) {
    }
}
