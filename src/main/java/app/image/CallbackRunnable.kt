/*
 * Wraps a Kotlin lambda as a Runnable so it can be posted to an executor.
 */
package app.image

import com.bx.soraka.trace.core.AppMethodBeat

class CallbackRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() {
        AppMethodBeat.i(154199)
        callback.invoke()
        AppMethodBeat.o(154199)
    }
}
