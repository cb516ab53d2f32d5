/*
 * Turns a kick-out notification (code "1118") into a StatusEvent on the default EventBus, but only
 * when the notification targets the current user on this device. handleEvent calls onKickOut,
 * which compares the payload's uid and udid with the UserManager uid and the environment service's
 * device id.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import com.velvatra.environment.EnvironmentService as BxAppInfoHelper
import com.bx.im.group.notification.KickOutBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import logout.StatusEvent
import org.greenrobot.eventbus.EventBus
import app.user2.UserManager

class KickOutHandler : BaseCustomNotificationAction<KickOutBean>("1118", KickOutBean::class.java) {

    fun onKickOut(notification: CustomNotification?, type: String?, data: KickOutBean?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1293, 0).isSupported) {
            return
        }
        AppMethodBeat.i(164948)
        if (data != null) {
            // A missing local uid or device id ends the call without posting, and each early
            // return closes the AppMethodBeat pair first.
            val uid = UserManager.getInstance().uid ?: run {
                AppMethodBeat.o(164948)
                return
            }
            val udid = BxAppInfoHelper.getInstance().deviceId ?: run {
                AppMethodBeat.o(164948)
                return
            }
            // Both ids must match, so a kick-out aimed at the same user on another device is
            // ignored.
            if (uid == data.uid && udid == data.udid) {
                val tips = data.toast
                // A null toast becomes an empty string, so the event is still posted.
                EventBus.getDefault().post(StatusEvent(tips ?: ""))
            }
        }
        AppMethodBeat.o(164948)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: KickOutBean?) {
        AppMethodBeat.i(164952)
        onKickOut(notification, type, data)
        AppMethodBeat.o(164952)
    }
}
