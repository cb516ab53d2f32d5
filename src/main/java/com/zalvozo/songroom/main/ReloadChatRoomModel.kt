/*
 * Mutable flag for a chat room reload, false unless set.
 */
package com.zalvozo.songroom.main

data class ReloadChatRoomModel(
    var isReload: Boolean=false
)
