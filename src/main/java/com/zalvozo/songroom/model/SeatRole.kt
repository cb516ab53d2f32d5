package com.zalvozo.songroom.model

/**
 * Seat kinds by the seatType the backend sends (a string in seat models, a number in privilege
 * lists); 8 is a plain seat.
 */
enum class SeatRole(val seatType: String) {
    MASTER("1"),
    BOSS("2"),
    MALE("3"),
    FEMALE("4"),
    USER("8");

    companion object {
        @JvmStatic
        fun getSeatRole(seatType: Int): SeatRole {
            return values().firstOrNull { it.seatType == seatType.toString() } ?: USER
        }
    }
}
