/*
 * Wraps a CopyOnWriteArrayList, so a reader can iterate a snapshot while other code adds messages.
 */
package com.zalvozo.songroom.main

import com.zalvozo.songroom.im.message.CRoomMessage

import java.util.concurrent.CopyOnWriteArrayList

data class CRoomMessageList(
    val list: CopyOnWriteArrayList<CRoomMessage>
)
