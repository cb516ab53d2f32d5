/*
 * Binds each RoomPlayerListDTO row to the SongRoomSeatView in the item layout. It copies the uid,
 * nickname and avatar, and maps the numeric status to a seat type, inside a matched AppMethodBeat
 * pair that uses the same id.
 */
package com.zalvozo.songroom.main.board.seat.adapter

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.RoomPlayerListDTO
import com.zalvozo.songroom.widget.seat.SongRoomSeatView
import com.velvatra.adapter.BaseQuickAdapter
import app.adapter3.BaseViewHolder

class SeatAdapter : BaseQuickAdapter<RoomPlayerListDTO, BaseViewHolder>(R.layout.ents_item_room_seat) {
    override fun convert(holder: BaseViewHolder, item: RoomPlayerListDTO?) {
        AppMethodBeat.i(52138)
        val view = holder.getView<SongRoomSeatView>(R.id.srsv_item)
        // A null item skips every setter, so the view keeps whatever its previous binding set.
        item?.run {
            view.setUId(uid)
            view.setName(nickname.orEmpty())
            // A null avatar is passed as empty, so a recycled view drops the avatar it last showed.
            view.setAvatar(avatar.orEmpty())
            // A status other than 1, 2 or 3 sets no type, so a reused view keeps its earlier type.
            when (status) {
                1 -> view.setType(SongRoomSeatView.SeatType.SINGER)
                2 -> view.setType(SongRoomSeatView.SeatType.READY)
                3 -> view.setType(SongRoomSeatView.SeatType.LISTENER)
            }
        }
        AppMethodBeat.o(52138)
    }
}
