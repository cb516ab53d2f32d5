package com.zalvozo.songroom.model

/**
 * The current user's place in a room: its host (the master seat), a guest on a seat, waiting in
 * the seat queue, or a listener.
 */
enum class RoomRole {
    HOST,
    GUEST,
    ENQUEUE,
    USER
}
