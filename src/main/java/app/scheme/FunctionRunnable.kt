/*
 * Wraps a Kotlin lambda as a Runnable so it can be posted to an Android Handler.
 */
package app.scheme

import com.bx.soraka.trace.core.AppMethodBeat

class FunctionRunnable(private val action: () -> Unit): Runnable {
    override fun run() {
        AppMethodBeat.i(150959)
        action.invoke()
        AppMethodBeat.o(150959)
    }
}
