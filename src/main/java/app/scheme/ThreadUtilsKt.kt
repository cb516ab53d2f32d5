/*
 * Runs an action on the main thread: immediately if already there, otherwise posted later through
 * a shared main-looper Handler.
 */
package app.scheme

import android.os.Handler
import android.os.Looper
import com.bx.soraka.trace.core.AppMethodBeat

private val mainHandler = Handler(Looper.getMainLooper())

fun Any.isMainThread(): Boolean {
    AppMethodBeat.i(150962)
    // The apply block attaches to the current thread's id, so it runs before the comparison result
    // is returned.
    return Looper.getMainLooper().thread.id == Thread.currentThread().id
            .apply {
                AppMethodBeat.o(150962)
            }
}

fun Any.runOnUiThread(action: () -> Unit) {
    AppMethodBeat.i(150965)
    if (isMainThread()) action.invoke()
    else mainHandler.post(FunctionRunnable(action))
    AppMethodBeat.o(150965)
}
