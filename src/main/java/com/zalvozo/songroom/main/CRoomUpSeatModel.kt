/*
 * Holds mutable seat data; when seatPrompt and changeSeat are omitted, they default to null and
 * false.
 */
package com.zalvozo.songroom.main

data class CRoomUpSeatModel(
    var isBottomSeat : Boolean,
    var seatID : String,  //麦位索引
    var seatType : String,
    var seatPrompt: String? = null, //麦位提示
    var changeSeat : Boolean = false  //true 接麦者主动切换麦位
)
