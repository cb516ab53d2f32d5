/*
 * Serializable pair of a room id and scheme, both of which may be null.
 */
package com.zalvozo.songroom.repository.model

import java.io.Serializable

data class CreateRoomDTO(
    var roomId: String?, //房间id
    var scheme: String?
) : Serializable
