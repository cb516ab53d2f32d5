/*
 * Runs a lambda as a Runnable between AppMethodBeat markers, discarding its result.
 */
package task

import com.bx.soraka.trace.core.AppMethodBeat

class InvokeRunnable(private val function: () -> Any?) : Runnable {

    override fun run() {
        AppMethodBeat.i(93532)
        function.invoke()
        AppMethodBeat.o(93532)
    }
}
