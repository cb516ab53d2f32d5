/*
 * Moves start-up work to an idle moment of whichever message queue it is added to.
 */
package com.zalvozo.songroom.main

import android.os.MessageQueue

import com.zalvozo.songroom.main.preload.EntSongRoomPreLoader
import com.zalvozo.songroom.util.SvgaUtil

/**
 * 空闲时初始化 SVGA 缓存并预加载
 */
object EntRoomModuleIdleHandlerPreload : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        SvgaUtil.initSvgaCache()
        EntSongRoomPreLoader.preLoad(EntRoomModule.mApplication)
        // Returning false unregisters the handler, so each registration runs this work once.
        return false
    }
}
