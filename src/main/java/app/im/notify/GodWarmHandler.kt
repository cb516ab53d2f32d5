/*
 * Stores the GodWarmBean from type "1022" notifications in GodWarmManager through setBean.
 * handleEvent delegates to handleGodWarm. Null payloads leave the stored bean untouched.
 */
package app.im.notify

import app.notify.GodWarmManager
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.GodWarmBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class GodWarmHandler : BaseCustomNotificationAction<GodWarmBean>("1022", GodWarmBean::class.java) {
    fun handleGodWarm(notification: CustomNotification?, type: String?, data: GodWarmBean?) {
        // When dispatch reports isSupported, the method returns before tracing and nothing is
        // stored.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1531, 0).isSupported) {
            return
        }
        AppMethodBeat.i(168968)
        if (data != null) {
            GodWarmManager.setBean(data)
        }
        AppMethodBeat.o(168968)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GodWarmBean?) {
        AppMethodBeat.i(168969)
        handleGodWarm(notification, type, data)
        AppMethodBeat.o(168969)
    }
}
