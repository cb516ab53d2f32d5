/*
 * Coroutine context helpers. A one-time read of a system property decides which dispatcher the
 * dispatcher getter returns. getCoroutineName builds a debug label from a context.
 * newCoroutineContext merges a scope's context with an extra one, adds a fresh CoroutineId in
 * debug mode and adds Dispatchers.getDefault() when no interceptor is present.
 */
package app.coroutine

import app.concurrent.DefaultDispatcher
import app.props.SystemProps
import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi

// 是否开启调度器
@JvmField
val schedulerEnabled: Boolean = run {
    AppMethodBeat.i(84144)

    // Only null, empty or "on" enables it and "off" disables it. Any other value makes error()
    // throw while this property initializes.
    val value = SystemProps.readProperty("kotlinx.coroutines.scheduler")
    when (value) {
        null, "", "on" -> true // default is ON
        "off" -> false
        else -> {
            AppMethodBeat.o(84144)
            error("System property '${"kotlinx.coroutines.scheduler"}' has unrecognized value '$value'")
        }
    }.also {
        AppMethodBeat.o(84144)
    }
}

/**
 * The getter runs on each access, but schedulerEnabled is fixed once read.
 */
val dispatcher: CoroutineDispatcher
    get() = if (schedulerEnabled) DefaultDispatcher.Default
    else Suspendees.instance

/**
 * 获取当前协程的名称，e.g: okhttp3.call2#3
 */
fun getCoroutineName(context: CoroutineContext): String? {
    AppMethodBeat.i(84143)
    if (!Debug.isEnabled()) {
        AppMethodBeat.o(84143)
        return null
    }

    val coroutineId = context[CoroutineId]
    // With name okhttp3.call2 and id 3 this gives "okhttp3.call2#3". Without a CoroutineName it
    // gives "coroutine#3". Without an id it gives null.
    return (if (coroutineId != null) {
        val coroutineName = context[CoroutineName]?.name ?: "coroutine"
        "$coroutineName#${coroutineId.id}"
    } else null).also {
        AppMethodBeat.o(84143)
    }
}

@ExperimentalCoroutinesApi
fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    AppMethodBeat.i(84141)
    val combined = scope.coroutineContext + context // 合并协程上下文
    // Plus lets the right side win per key, so a new CoroutineId replaces any id already in the
    // merged context.
    val debug = if (Debug.isEnabled()) combined + CoroutineId(Debug.sequence().incrementAndGet()) else combined // Debug模式下，需要实现这个id
    // Add Dispatchers.Default，若缺失调度器的情况下
    return (if (combined !== Dispatchers.getDefault() && combined[ContinuationInterceptor] == null)
        debug + Dispatchers.getDefault()
    else debug).also {
        AppMethodBeat.o(84141)
    }
}
