/*
 * Keeps a clock aligned to the server. sync stores a server timestamp together with the monotonic
 * elapsedRealtime at that moment, and now extrapolates from that pair. Until the first sync, now
 * returns the device wall clock.
 */
package app.timesync

import android.os.SystemClock
import android.util.Log
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object TimeSync {
    private var synced: Boolean = false
    private var syncServerTime: Long = 0
    private var syncElapsedRealtime: Long = 0

    fun now(): Long {
        val patch = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6459, 1)
        return if (patch.isSupported) (patch.result as Long) else {
            AppMethodBeat.i(93425)
            // Example: synced to server time 1000000 at elapsedRealtime 500, then at
            // elapsedRealtime 2500 this returns 2500 - 500 + 1000000 = 1002000. Later changes to
            // the device clock do not affect the result.
            val now = if (synced) SystemClock.elapsedRealtime() - syncElapsedRealtime + syncServerTime else System.currentTimeMillis()
            AppMethodBeat.o(93425)
            now
        }
    }

    fun isSynced(): Boolean {
        return synced
    }

    fun sync(timestamp: Long) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(java.lang.Long.valueOf(timestamp)),
                this,
                false,
                6459,
                0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(93424)
        syncServerTime = timestamp
        syncElapsedRealtime = SystemClock.elapsedRealtime()
        synced = true
        // A positive value means the device wall clock is ahead of the server time just stored.
        Log.e("TimeSync", "DiffTime:" + (System.currentTimeMillis() - syncServerTime))
        AppMethodBeat.o(93424)
    }
}
