package socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The one thread the Mercury tunnels run their timers, reconnects and heartbeats on.
 */
object SocketScope {
    private val counter = AtomicInteger(1)
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor { r ->
        Thread(r, "mercury-tunnel-${counter.getAndIncrement()}").apply { isDaemon = true }
    }.asCoroutineDispatcher())

    fun scope(): CoroutineScope = scope
}
