/*
 * Callback interface with one method, closeRoom, for closing the room.
 */
package com.zalvozo.songroom.main

interface OnChatRoomCloseCallback {
    fun closeRoom()
}
