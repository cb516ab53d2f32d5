/*
 * Pairs a fixed seat type with a player record that can be reassigned.
 */
package com.zalvozo.songroom.main.board.seat.adapter

import com.zalvozo.songroom.model.RoomPlayerListDTO
import com.zalvozo.songroom.widget.seat.SongRoomSeatView

data class SeatInfo(val type: SongRoomSeatView.SeatType, var RoomPlayerListDTO: RoomPlayerListDTO)
