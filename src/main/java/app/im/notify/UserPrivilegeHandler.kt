/*
 * Handles notifications of type "1032" decoded as a UserPrivilege. handleEvent forwards to
 * postUserPrivilegeEvent. For each non-null privilege, that method posts an ActionEvent built from
 * the privilege's type and action on EventBus.
 */
package app.im.notify

import app.im.event.ActionEvent
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.notification.UserPrivilege
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import org.greenrobot.eventbus.EventBus

class UserPrivilegeHandler() : BaseCustomNotificationAction<UserPrivilege>(
    "1032", UserPrivilege::class.java) {

    fun postUserPrivilegeEvent(notification: CustomNotification?, type: String?, userPrivilege: UserPrivilege?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, userPrivilege), this, false, 1554, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169285)
        // A null privilege posts nothing. The event's type comes from the payload's own type
        // field, not from the notification's type parameter.
        userPrivilege?.let {
            EventBus.getDefault().post(ActionEvent(userPrivilege.type, userPrivilege.action))
        }
        AppMethodBeat.o(169285)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, userPrivilege: UserPrivilege?) {
        AppMethodBeat.i(169288)
        postUserPrivilegeEvent(notification, type, userPrivilege)
        AppMethodBeat.o(169288)
    }

}
