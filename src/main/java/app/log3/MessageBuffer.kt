/*
 * Holds messages two ways: an unbounded list and a CircularFifoQueue sized 50, each with its own
 * lock, so adds to one do not wait on the other. The add and clear methods first offer the call to
 * PatchDispatcher and run their own body only when the dispatch is not supported. The two getters
 * return the live collections directly, with no dispatch and no lock.
 */
package app.log3

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import org.apache.commons.collections4.queue.CircularFifoQueue

/**
 * 保存訊息
 */
class MessageBuffer {
    companion object {
        private const val MAX_MESSAGES_IN_RAM = 50
    }

    init {
        AppMethodBeat.i(44249)
    }

    private val messages = ArrayList<String>()
    private val listLock = Object()
    /**
     * CircularFifoQueue drops its oldest element when full, so adding a 51st message evicts the
     * first one instead of failing.
     */
    private val recentQueue = CircularFifoQueue<String>(MAX_MESSAGES_IN_RAM)
    private val queueLock = Object()

    init {
        AppMethodBeat.o(44249)
    }

    fun getList(): ArrayList<String> {
        return messages
    }

    /**
     * 儲存最近的訊息
     */
    fun getQueue(): CircularFifoQueue<String> {
        return recentQueue
    }

    /**
     * 儲存最近訊息
     */
    fun addToQueue(string: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(string), this, false, 8229, 2).isSupported) {
            return
        }
        AppMethodBeat.i(44247)
        try {
            synchronized(queueLock) { recentQueue.add(string) }
        } finally {
            AppMethodBeat.o(44247)
        }
    }

    /**
     * 儲存訊息到list
     */
    fun addToList(string: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(string), this, false, 8229, 0).isSupported) {
            return
        }
        AppMethodBeat.i(44245)
        try {
            // The list has no cap; it keeps growing until clearList is called.
            synchronized(listLock) { messages.add(string) }
        } finally {
            AppMethodBeat.o(44245)
        }
    }

    fun clearQueue() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 8229, 3).isSupported) {
            return
        }
        AppMethodBeat.i(44248)
        try {
            synchronized(queueLock) { recentQueue.clear() }
        } finally {
            AppMethodBeat.o(44248)
        }
    }

    /**
     * 清空list
     */
    fun clearList() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 8229, 1).isSupported) {
            return
        }
        AppMethodBeat.i(44246)
        try {
            synchronized(listLock) { messages.clear() }
        } finally {
            AppMethodBeat.o(44246)
        }
    }
}
