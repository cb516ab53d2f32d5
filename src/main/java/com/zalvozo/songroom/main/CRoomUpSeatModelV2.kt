/*
 * Holds a bottom-seat flag and one type string, both mutable and both required.
 */
package com.zalvozo.songroom.main

data class CRoomUpSeatModelV2(
    var isBottomSeat: Boolean,
    var waitOrSeatType: String
)
