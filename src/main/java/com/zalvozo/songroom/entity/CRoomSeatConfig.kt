/*
 * Holds one seat's configuration, with seat identifiers kept as strings and countDown and seatUI
 * defaulting to false and 0.
 */
package com.zalvozo.songroom.entity

class CRoomSeatConfig : CRoomModel() {
    var seatType: String? = null
    var seatIndex: String? = null
    var seatNo: String? = null
    var rewardDesc: String? = null
    var seatEmptyDesc: String? = null
    var countDown = false
    var seatUI = 0
    var identifierScheme: String? = null
}
