/*
 * Routes values between posters and observers through one lazily created MutableLiveData channel
 * per key, with observers bound to the owner's lifecycle. Every public method first asks
 * PatchDispatcher; if it reports the call supported, the method returns its result or returns at
 * once, skipping the local body.
 */
package com.elralix.gaia.bus

import com.velvatra.avenger.base.PatchDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal class LiveDataBus private constructor(
        private val lifecycleOwner: LifecycleOwner
) : IEventBus {

    /**
     * An Int key never equals a String key, so post(1, v) and observe("1", o) use different
     * channels.
     */
    private var bus: MutableMap<Any, MutableLiveData<Any>>? = HashMap()

    private fun <T> getChannel(target: Any): MutableLiveData<T> {
        PatchDispatcher.dispatch(arrayOf(target), this, false, 8463, 0).run {
            if (isSupported) {
                return result as MutableLiveData<T>
            }
        }
        
        // Lazy creation means reading a never-posted key yields null from an empty channel, and
        // that channel stays in the map.
        bus?.apply {
            if (!containsKey(target)) {
                this[target] = MutableLiveData()
            }
        }

        return bus?.get(target) as MutableLiveData<T>
    }

    override fun <T> observe(msgType: String, observer: Observer<T>) {
        PatchDispatcher.dispatch(arrayOf(msgType, observer), this, false, 8463, 5).run {
            if (isSupported) {
                return
            }
        }
        // LiveData replays the current value to a new observer once the owner is active, so a late
        // subscriber still sees the last post.
        getChannel<T>(msgType).observe(lifecycleOwner, observer)
    }

    override fun <T> observe(boardID: String, msgType: Int, observer: Observer<T>) {
        PatchDispatcher.dispatch(arrayOf(boardID, msgType, observer), this, false, 8463, 4).run {
            if (isSupported) {
                return
            }
        }
        getChannel<T>(boardID).observe(lifecycleOwner, observer)
    }

    override fun post(boardID: String, msgType: Int, value: Any?) {
        PatchDispatcher.dispatch(arrayOf(boardID, msgType, value), this, false, 8463, 1).run {
            if (isSupported) {
                return
            }
        }
        // The channel is keyed by boardID alone, and setValue must run on the main thread.
        getChannel<Any>(boardID).setValue(value)
    }

    override fun post(msgType: Int, value: Any?) {
        PatchDispatcher.dispatch(arrayOf(msgType, value), this, false, 8463, 2).run {
            if (isSupported) {
                return
            }
        }
        getChannel<Any>(msgType).setValue(value)
    }

    override fun <T> get(msgType: Int): T? {
        PatchDispatcher.dispatch(arrayOf<Any?>(msgType), this, false, 8463, 3).run {
            if (isSupported) {
                return result as T?
            }
        }
        
        return getChannel<Any>(msgType).getValue() as T?
    }

    override fun clear(except: List<Int>?) {
        PatchDispatcher.dispatch(arrayOf<Any?>(except), this, false, 8463, 7).run {
            if (isSupported) {
                return
            }
        }
        bus?.apply {
            // With except [2] and keys {1, 2, "b"}, only 2 stays, since string keys never match;
            // observers on dropped channels miss later posts.
            if (except == null) clear() else keys.retainAll { key -> except.any { it == key } }
        }
    }

    override fun <T> removeObserver(
        msgType: Int,
        observer: Observer<T>
    ) {
        PatchDispatcher.dispatch(arrayOf(msgType, observer), this, false, 8463, 6).run {
            if (isSupported) {
                return
            }
        }
        getChannel<T>(msgType).removeObserver(observer)
    }


    companion object {
        /**
         * 获取LiveDataBus
         */
        fun get(lifecycleOwner: LifecycleOwner): LiveDataBus {
            PatchDispatcher.dispatch(arrayOf<Any?>(lifecycleOwner), this, false, 8462, 0).run {
                if (isSupported) {
                    return result as LiveDataBus
                }
            }
            
            // Each call builds a separate bus with its own channels.
            return LiveDataBus(lifecycleOwner)
        }
    }
}
