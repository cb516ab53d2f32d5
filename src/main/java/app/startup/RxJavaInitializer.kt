/*
 * Installs a global RxJava error handler during synchronous init; asyncInit does nothing.
 */
package app.startup

import android.app.Application
import android.util.Log
import app.lux2.LuxToast
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import moduleinit.BaseModuleInit

class RxJavaInitializer : BaseModuleInit() {

    override fun tag(): String = "RxJava"

    override fun init(application: Application?) {
        AppMethodBeat.i(135)
        installRxErrorHandler()
        AppMethodBeat.o(135)
    }

    override fun asyncInit(application: Application?) {
    }

    fun installRxErrorHandler() {
        AppMethodBeat.i(136)
        // Errors that RxJava cannot deliver to a subscriber go to this handler instead of the
        // thread's uncaught-exception handler, so they do not crash the app.
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
        AppMethodBeat.o(136)
    }

    private object RxErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            AppMethodBeat.i(111)
            logError(e)
            AppMethodBeat.o(111)
        }

        private fun logError(e: Throwable?) {
            AppMethodBeat.i(112)
            // Null errors, and all errors outside debug builds, are dropped silently. In a debug
            // build the stack trace is printed and shown in a toast.
            if (e != null) {
                if (EnvironmentService.getInstance().isDebug()) {
                    val stackTrace = Log.getStackTraceString(e)
                    e.printStackTrace()
                    LuxToast.show("Rxjava默认异常,具体看Log:$stackTrace")
                }
            }
            AppMethodBeat.o(112)
        }
    }
}
