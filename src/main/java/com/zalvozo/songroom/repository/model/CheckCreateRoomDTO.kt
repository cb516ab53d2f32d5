/*
 * Serializable record of a possibly null room id with uid, scheme and protocol URL.
 */
package com.zalvozo.songroom.repository.model

import java.io.Serializable

data class CheckCreateRoomDTO(
    var roomId: String?, //房间id
    var uid: Int,
    var scheme: String,
    var protocolUrl: String
) : Serializable
