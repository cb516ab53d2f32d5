/*
 * Shared RxJava error handler that prints each received Throwable's stack trace; accept delegates
 * to printError, which can also be called directly.
 */
package app.zego2

import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat

object StackTraceConsumer : Consumer<Throwable> {
    init {
        AppMethodBeat.i(94465)
        AppMethodBeat.o(94465)
    }

    override fun accept(throwable: Throwable) {
        AppMethodBeat.i(94463)
        printError(throwable)
        AppMethodBeat.o(94463)
    }

    fun printError(throwable: Throwable) {
        AppMethodBeat.i(94464)
        throwable.printStackTrace()
        AppMethodBeat.o(94464)
    }
}
