/*
 * Runs queued Runnables on the main thread, but only while unpaused or once finished; it starts
 * paused. resume and finish trigger a drain, and the dispatching flag makes a nested drainQueue
 * call from inside a Runnable return at once, so the outer loop keeps draining.
 */
package app.lifecycle4

import androidx.annotation.MainThread

import java.util.ArrayDeque
import java.util.Queue

class QueueDispatcher {
    var dispatching = false

    var paused: Boolean = true

    var finished = false

    // filled by callers; drained while dispatching is allowed
    val queue: Queue<Runnable> = ArrayDeque()

    @MainThread
    fun canDispatch(): Boolean =
        finished || !paused

    @MainThread
    fun drainQueue() {
        if (dispatching) {
            return
        }
        try {
            dispatching = true
            while (queue.isNotEmpty() && canDispatch()) {
                queue.poll()?.run()
            }
        } finally {
            // The finally block clears the flag even when a Runnable throws, so later drains still
            // run.
            dispatching = false
        }
    }

    @MainThread
    fun pause() {
        paused = true
    }

    @MainThread
    fun resume() {
        if (!paused) {
            return
        }

        // This is reached only while paused, so calling resume on a finished dispatcher that is
        // still paused throws IllegalStateException.
        check(!finished) { "Cannot resume a finished dispatcher" }

        paused = false
        drainQueue()
    }

    @MainThread
    fun finish() {
        finished = true
        drainQueue()
    }
}
