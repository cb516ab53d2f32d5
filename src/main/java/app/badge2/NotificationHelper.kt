/*
 * Reports whether the user allows this app's notifications, through NotificationManagerCompat on
 * the context from EnvironmentService. A supported PatchDispatcher result is returned instead, and
 * AppMethodBeat calls bracket the lookup.
 */
package app.badge2

import androidx.core.app.NotificationManagerCompat
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService

/**
 * Desc:获取通知栏是否允许开启
 */
object NotificationHelper {

    fun isNotificationEnabled(): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 6923, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(3557)
        val context = EnvironmentService.getInstance().context
        return NotificationManagerCompat.from(context)
            .areNotificationsEnabled().also {
                AppMethodBeat.o(3557)
            }
    }
}
