/*
 * Steps through a fixed table of delays in seconds and turns the current step into milliseconds.
 * advance moves one step forward, getDelayMillis reads the current step and reset returns to the
 * first step. All three share one lock and first offer the call to PatchDispatcher.
 */
package app.log3

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import java.util.concurrent.atomic.AtomicInteger

/**
 * 逼近指數退縮 AtomicInteger!
 */
class RetryBackoff {
    init {
        AppMethodBeat.i(44270)
    }

    /**
     * The first step waits 0 ms; each later entry is the sum of the two before it.
     */
    private val delaysSeconds = arrayOf(0, 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89)
    private var attempt = AtomicInteger(0)
    private val attemptLock = Object()

    init {
        AppMethodBeat.o(44270)
    }

    fun getDelayMillis(): Long {
        val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 8232, 0)
        if (result.isSupported) {
            return result.result as Long
        }
        AppMethodBeat.i(44264)
        try {
            synchronized(attemptLock) {
                // Example: after three advance calls attempt is 3, so this returns 2 * 1000 = 2000
                // ms.
                return delaysSeconds[attempt.get()] * 1000L
            }
        } finally {
            AppMethodBeat.o(44264)
        }
    }

    /**
     * 遞增NEXT!
     */
    fun advance() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 8232, 1).isSupported) {
            return
        }
        AppMethodBeat.i(44266)
        try {
            synchronized(attemptLock) {
                // Stops at the last index, so repeated advance calls hold the delay at 89 * 1000 =
                // 89000 ms and the index never runs past the array.
                if (attempt.get() < delaysSeconds.size - 1) {
                    attempt.incrementAndGet()
                }
            }
        } finally {
            AppMethodBeat.o(44266)
        }
    }

    /**
     * 重製!
     */
    fun reset() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 8232, 2).isSupported) {
            return
        }
        AppMethodBeat.i(44268)
        try {
            synchronized(attemptLock) { attempt.set(0) }
        } finally {
            AppMethodBeat.o(44268)
        }
    }


}
