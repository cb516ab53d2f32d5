/*
 * Extends CRoomModel with nullable game strings and two Int fields, gameNum and amatchStatus, both
 * defaulting to 0.
 */
package com.zalvozo.songroom.entity

import java.io.Serializable

class BlackRoomInfoModel : CRoomModel(), Serializable {
    var gameId: String? = null
    var gameName: String? = null
    var gameIntro: String? = null
    var gameIcon: String? = null
    var gameScheme: String? = null
    var gameNum: Int = 0
    var amatchStatus: Int = 0
}
