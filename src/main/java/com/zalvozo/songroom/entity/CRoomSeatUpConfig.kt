/*
 * Holds an integer seat type plus the takeName and takePrompt texts, all unset by default.
 */
package com.zalvozo.songroom.entity

class CRoomSeatUpConfig : CRoomModel() {
    var seatType = 0
    var takeName: String? = null
    var takePrompt: String? = null
}
