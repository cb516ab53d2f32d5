/*
 * Holds a room's player list and a flag for whether its queue is full; both may be null.
 */
package com.zalvozo.songroom.model

data class PLayerDTO(
    var roomPlayerList: MutableList<RoomPlayerListDTO>?,
    var isQueueFull: Boolean?,
)
