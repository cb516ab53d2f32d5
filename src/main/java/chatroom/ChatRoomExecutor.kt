/*
 * Provides a coroutine scope backed by a single dedicated thread, so code launched in it never
 * runs on two threads at once. Threads come from a custom factory that names them
 * mercury-chatroom- followed by a counter, which makes them easy to tell apart in thread dumps.
 */
package chatroom

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

object ChatRoomExecutor {

    init {
        AppMethodBeat.i(35041)
    }

    /**
     * The pool size of 1 serializes the work. If that thread ends because of an uncaught
     * exception, the pool makes a replacement, which takes the next number, for example
     * mercury-chatroom-2.
     */
    private val threadPool: ExecutorService = Executors.newFixedThreadPool(1, object : ThreadFactory {
        init {
            AppMethodBeat.i(35035)
        }

        // The counter starts at 1, so the first thread is named mercury-chatroom-1;
        // getAndIncrement keeps the numbering unique across threads.
        val counter = AtomicInteger(1)

        init {
            AppMethodBeat.o(35035)
        }

        override fun newThread(r: Runnable?): Thread {
            val result = PatchDispatcher.dispatch(arrayOf(r), this, false, 8175, 0)
            if (result.isSupported) {
                return result.result as Thread
            }
            AppMethodBeat.i(35034)
            val thread = Thread(r, "mercury-chatroom-${counter.getAndIncrement()}")
            AppMethodBeat.o(35034)
            return thread
        }
    })

    /**
     * The dispatcher wraps threadPool, so every coroutine in this scope runs on that single
     * thread.
     */
    val scope: CoroutineScope = CoroutineScope(threadPool.asCoroutineDispatcher())

    init {
        AppMethodBeat.o(35041)
    }
}
