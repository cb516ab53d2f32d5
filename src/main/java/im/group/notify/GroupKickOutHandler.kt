/*
 * Relays group kick-out notifications (code "1106") to the GroupViewModel passed in at
 * construction. handleEvent delegates to onGroupKickOut, which exits early on a supported patch
 * dispatch. Otherwise it hands any non-null GroupKickOut to the view model's onGroupKickOut.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.group.notification.GroupKickOut
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.group.GroupViewModel

class GroupKickOutHandler(groupViewModel: GroupViewModel) : BaseCustomNotificationAction<GroupKickOut>("1106", GroupKickOut::class.java) {

    val groupViewModel: GroupViewModel

    init {
        AppMethodBeat.i(164922)
        this.groupViewModel = groupViewModel
        AppMethodBeat.o(164922)
    }

    fun onGroupKickOut(notification: CustomNotification?, type: String?, data: GroupKickOut?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1291, 0).isSupported) {
            return
        }
        AppMethodBeat.i(164916)
        // AppMethodBeat.i and o bracket this check on every path that gets past the dispatch,
        // including a null payload.
        if (data != null) {
            groupViewModel.onGroupKickOut(data)
        }
        AppMethodBeat.o(164916)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GroupKickOut?) {
        AppMethodBeat.i(164919)
        onGroupKickOut(notification, type, data)
        AppMethodBeat.o(164919)
    }
}
