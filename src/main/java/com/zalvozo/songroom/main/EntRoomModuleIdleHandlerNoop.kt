/*
 * Does no work on idle, and returning false unregisters it after its first call.
 */
package com.zalvozo.songroom.main

import android.os.MessageQueue

object EntRoomModuleIdleHandlerNoop : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        return false
    }
}
