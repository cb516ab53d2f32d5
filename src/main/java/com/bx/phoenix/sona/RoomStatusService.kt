/*
 * Passes room lifecycle events to a list of registered ChatEventListener objects, and passes
 * room-level notices to RoomCallback entries looked up by integer key. Every method first asks
 * PatchDispatcher about the call and returns at once, doing none of its own work, when the result
 * reports supported. The listener list and the callback array are created lazily on first access
 * through their getters, which may instead return an object supplied by the dispatcher. Among the
 * event methods, only onRoomExit also changes shared state: it marks RoomState as exited and drops
 * the key 3 callback.
 */
package com.bx.phoenix.sona

import android.util.SparseArray
import app.avchat.callback.ChatEventListener
import app.avchat.callback.RoomCallback
import com.velvatra.avenger.base.PatchDispatcher
import app.sona.report.SonaChatReporter
import state.RoomState

abstract class RoomStatusService {
    /**
     * Backing list for roomStatusListeners, left unallocated until the getter first touches it.
     */
    @JvmField
    val roomStatusListenersLazy: Lazy<MutableList<ChatEventListener>> = lazy { ArrayList<ChatEventListener>() }

    /**
     * Backing array for callbackCache. Entries are read and removed in this class but never put
     * here.
     */
    @JvmField
    val callbackCacheLazy: Lazy<SparseArray<RoomCallback>> = lazy { SparseArray<RoomCallback>() }

    fun onUserEntered(roomId: kotlin.String, userId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId, userId), this, false, 5825, 5).isSupported) {
            return
        }
        // With the default ArrayList, adding or removing a listener from inside a callback during
        // this loop, or the other listener loops, throws ConcurrentModificationException.
        for (listener in roomStatusListeners) {
            listener.onUserEntered(roomId, userId)
        }
    }

    fun onRoomJoined(roomId: kotlin.String, productCode: kotlin.String, bizRoomId: kotlin.String, userId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId, productCode, bizRoomId, userId), this, false, 5825, 4).isSupported) {
            return
        }
        // productCode and bizRoomId reach only the dispatcher, and listeners get just roomId and
        // userId.
        for (listener in roomStatusListeners) {
            listener.onRoomJoined(roomId, userId)
        }
    }

    fun onUserKicked(roomId: kotlin.String, userId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId, userId), this, false, 5825, 3).isSupported) {
            return
        }
        for (listener in roomStatusListeners) {
            listener.onUserKicked(roomId, userId)
        }
    }

    fun notifyRoomClosed(roomId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId), this, false, 5825, 8).isSupported) {
            return
        }
        // If no callback is stored under key 3, the notice is dropped silently. Otherwise it gets
        // success true, the room id and code P_104.
        callbackCache.get(3)?.onResult(true, roomId, code = "P_104")
    }

    fun onRoomExit(roomId: kotlin.String, accId: kotlin.String?) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, accId), this, false, 5825, 10).isSupported) {
            return
        }
        // Exited state is set and the key 3 callback removed before listeners run. A listener that
        // triggers notifyRoomClosed here therefore reaches no callback.
        RoomState.setExited(true)
        callbackCache.remove(3)
        for (listener in roomStatusListeners) {
            listener.onRoomExit(roomId, accId)
        }
        // The report with type 3 is sent only after every listener has been told.
        SonaChatReporter.report(roomId, type = 3)
    }

    fun onRoomEnded(roomId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId), this, false, 5825, 6).isSupported) {
            return
        }
        for (listener in roomStatusListeners) {
            listener.onRoomEnded(roomId)
        }
    }

    fun onKickOut(roomId: kotlin.String, accId: kotlin.String? = null, code: kotlin.String? = null) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, accId, code), this, false, 5825, 12).isSupported) {
            return
        }
        // Listeners get roomId and code, but not accId. Both accId and code default to null.
        for (listener in roomStatusListeners) {
            listener.onKickOut(roomId, code)
        }
    }

    fun onRoomFailed(roomId: kotlin.String, reason: kotlin.String?) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, reason), this, false, 5825, 11).isSupported) {
            return
        }
        for (listener in roomStatusListeners) {
            listener.onRoomFailed(roomId, reason)
        }
    }

    fun onRoomRejected(roomId: kotlin.String, reason: kotlin.String?) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, reason), this, false, 5825, 9).isSupported) {
            return
        }
        for (listener in roomStatusListeners) {
            listener.onRoomRejected(roomId, reason)
        }
    }

    fun onAccountLeave(roomId: kotlin.String, accId: kotlin.String?) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, accId), this, false, 5825, 13).isSupported) {
            return
        }
        for (listener in roomStatusListeners) {
            listener.onAccountLeave(roomId, accId)
        }
    }

    fun notifyUserTimeout(roomId: kotlin.String, userId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId, userId), this, false, 5825, 2).isSupported) {
            return
        }
        // userId is passed positionally as the third argument, with P_105 as the fourth.
        callbackCache.get(3)?.onResult(true, roomId, userId, "P_105")
    }

    fun notifyRoomAbnormal(roomId: kotlin.String) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(roomId), this, false, 5825, 7).isSupported) {
            return
        }
        // This works the same as notifyRoomClosed but with code P_103.
        callbackCache.get(3)?.onResult(true, roomId, code = "P_103")
    }

    fun otherAgreeToggleAudioToVideo(roomId: kotlin.String, accId: kotlin.String? = null, errCode: kotlin.String? = null) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, accId, errCode), this, false, 5825, 14).isSupported) {
            return
        }
        // Key 1 is the callback for switching from audio to video. Agreement reports success with
        // the peer's errCode, and accId reaches only the dispatcher.
        callbackCache.get(1)?.onResult(true, roomId, code = errCode)
    }

    fun otherRefuseToggleAudioToVideo(roomId: kotlin.String, accId: kotlin.String? = null, errCode: kotlin.String? = null) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any?>(roomId, accId, errCode), this, false, 5825, 15).isSupported) {
            return
        }
        // A refusal reports false and passes neither accId nor errCode.
        callbackCache.get(1)?.onResult(false, roomId)
    }

    fun addListener2(listener: ChatEventListener) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(listener), this, false, 5825, 16).isSupported) {
            return
        }

        // Duplicates are skipped using equals, so a listener registered twice is still notified
        // once per event.
        if (!roomStatusListeners.contains(listener)) {
            roomStatusListeners.add(listener)
        }
    }

    fun removeListener(listener: ChatEventListener) {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(listener), this, false, 5825, 17).isSupported) {
            return
        }
        // Removes the first equal entry and does nothing when the listener is absent.
        roomStatusListeners.remove(listener)
    }

    fun clearListeners() {
        if (PatchDispatcher.dispatch(arrayOf<kotlin.Any>(), this, false, 5825, 18).isSupported) {
            return
        }
        roomStatusListeners.clear()
    }

    // Callbacks keyed by type; 1 and 3 are the keys used here
    val callbackCache: SparseArray<RoomCallback>
        get() {
            val result = PatchDispatcher.dispatch(arrayOf<kotlin.Any>(), this, false, 5825, 1)
            // The unchecked cast holds for the lazy array. A result from the dispatcher must also
            // be a SparseArray, or the cast throws.
            return (if (result.isSupported) result.result else callbackCacheLazy.value) as SparseArray<RoomCallback>
        }

    val roomStatusListeners: MutableList<ChatEventListener>
        get() {
            val result = PatchDispatcher.dispatch(arrayOf<kotlin.Any>(), this, false, 5825, 0)
            // Listeners are kept in insertion order, so each loop above notifies them in the order
            // they were added.
            return (if (result.isSupported) result.result else roomStatusListenersLazy.value) as MutableList<ChatEventListener>
        }
}
