package com.zalvozo.songroom.model

/**
 * Why a seat shows as closed on this device; a seat starts with DEFAULT_TYPE.
 */
enum class CRoomSeatCloseType {
    DEFAULT_TYPE
}
