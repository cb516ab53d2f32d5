/*
 * Runnable that asks the current room monitor instance, if there is one, to exit the chat room.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * @Description : 退出聊天室
 */
object ExitChatRoomTask : Runnable {

    override fun run() {
        AppMethodBeat.i(37629)
        EntSongRoomMonitor.getInstance()?.exitChatRoomImpl()
        AppMethodBeat.o(37629)
    }
}
