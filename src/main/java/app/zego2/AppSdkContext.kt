/*
 * Supplies the video SDK with the host's Application, taken from the environment service's
 * context; BaseSdkContext leaves the library and log paths null.
 */
package app.zego2

import android.app.Application
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService

class AppSdkContext : BaseSdkContext() {
    override fun getAppContext(): Application {
        AppMethodBeat.i(94456)
        val applicationContext = EnvironmentService.getInstance().context.applicationContext
        // A missing application context closes the trace bracket and then throws
        // TypeCastException, so the method never returns null.
        if (applicationContext == null) {
            val e = TypeCastException("null cannot be cast to non-null type android.app.Application")
            AppMethodBeat.o(94456)
            throw e
        }
        val appContext = applicationContext as Application
        AppMethodBeat.o(94456)
        return appContext
    }
}
