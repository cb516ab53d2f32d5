/*
 * Holds the room service, the room id read from it, a running flag and a lazily created Handler.
 * start() calls stop() before setting the flag, and stop() clears the flag and empties the
 * handler's queue. Each of start, stop and getHandler first asks PatchDispatcher, which may answer
 * in its place.
 */
package com.bx.phoenix.helper

import android.os.Handler
import androidx.annotation.CallSuper
import com.bx.phoenix.sona.SonaRoomService
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

open class BaseObserver(private val service: SonaRoomService) {
    private val roomId: String?
    private val handler: Lazy<Handler>
    private var running = false
    init {
        AppMethodBeat.i(65179)
        // Read once at construction, so getRoomId returns this stored value rather than asking the
        // service again.
        this.roomId = service.getRoomId()
        // Handler() with no Looper binds to the thread that first calls getHandler, not to the
        // constructing thread.
        this.handler = lazy { Handler() }
        AppMethodBeat.o(65179)
    }

    fun getRoomId(): String? {
        return this.roomId
    }

    fun getService(): SonaRoomService {
        return this.service
    }

    fun isRunning(): Boolean {
        return this.running
    }


    @CallSuper
    open fun start() {
        // A registered hot patch takes over this method when it reports support
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5784, 1).isSupported) {
            return
        }
        AppMethodBeat.i(65176)
        // Stopping first clears callbacks still queued from an earlier run before running is set
        // again.
        stop()
        this.running = true
        AppMethodBeat.o(65176)
    }

    @CallSuper
    open fun stop() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5784, 2).isSupported) {
            return
        }
        AppMethodBeat.i(65178)
        this.running = false
        // A null token removes every pending callback and message; this call also creates the
        // handler if it did not exist yet.
        this.getHandler().removeCallbacksAndMessages(null as Any?)
        AppMethodBeat.o(65178)
    }

    fun getHandler(): Handler {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5784, 0)
        if (result.isSupported) {
            return result.result as Handler
        }
        AppMethodBeat.i(65173)
        val value = this.handler.value
        AppMethodBeat.o(65173)
        return value
    }
}
