/*
 * Provides the song room's container. It supplies the list of element paths that the base
 * RoomContainer asks for. Once created, it attaches itself to the current EntSongRoomMonitor,
 * which then dispatches seat messages to it, reads its role and finishes it on close.
 */
package com.zalvozo.songroom.main

import android.content.Context

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.gaia.RoomContainer

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.LifecycleOwner

class EntSongRoomContainer(
    context: Context,
    lifecycleStoreOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner
) : RoomContainer(context, lifecycleStoreOwner, lifecycleOwner) {

    val chatRoomMonitor: EntSongRoomMonitor?
        get() {
            // Reads the companion's current instance on every access, so this is null before
            // setInstance runs and after exitAndClose.
            AppMethodBeat.i(37281)
            val monitor = EntSongRoomMonitor.getInstance()
            AppMethodBeat.o(37281)
            return monitor
        }

    /**
     * Builds a new mutable list of twelve element paths on every call.
     */
    override fun gaiaElementIDs(): MutableList<String> {
        AppMethodBeat.i(37286)
        val listOf = mutableListOf<String>(
            "songroom/resource/management",
            "songroom/background",
            "room/share",
            "songroom/Header",
            "room/interceptor",
            "room/seat",
            "room/template",
            "room/music",
            "room/bottom/bar",
            "room/choose/song",
            "room/fullscreen/effect",
            "room/close"
        )
        AppMethodBeat.o(37286)
        return listOf
    }

    override fun onCreate() {
        AppMethodBeat.i(37290)
        // super.onCreate runs first. If no monitor instance exists yet, the container is not
        // attached, and the monitor's container reads stay null.
        super.onCreate()
        EntSongRoomMonitor.getInstance()?.setContainer(this)
        AppMethodBeat.o(37290)
    }

    init {
        AppMethodBeat.i(37293)
        AppMethodBeat.o(37293)
    }
}
