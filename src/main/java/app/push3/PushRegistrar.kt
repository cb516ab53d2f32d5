/*
 * Registers PushArrivalsActivity with PushManager by calling its registerPushActivity method
 * through reflection, passing the application context held by EnvironmentService.
 */
package app.push3

import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat
import com.igexin.sdk.PushManager
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.getui.push.PushArrivalsActivity
import java.lang.reflect.Method

object PushRegistrar {
    fun registerActivity() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 73, 0).isSupported) return
        AppMethodBeat.i(83077)
        try {
            // PushManager.registerPushActivity is reached reflectively to register PushArrivalsActivity
            val registerPushActivity: Method = PushManager::class.java.getDeclaredMethod(
                "registerPushActivity",
                Context::class.java,
                Class::class.java
            )
            // Access checks are switched off so the call succeeds even if the method is not
            // public. Any Throwable from lookup or invocation is only printed, so registration is
            // skipped and the caller is never told.
            registerPushActivity.isAccessible = true
            registerPushActivity.invoke(
                PushManager.getInstance(),
                EnvironmentService.getInstance().context,
                PushArrivalsActivity::class.java
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        AppMethodBeat.o(83077)
    }
}
