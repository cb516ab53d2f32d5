/*
 * Relays group dissolution notifications (code "1105") to the GroupViewModel supplied at
 * construction. handleEvent calls onGroupDissolution, which returns at once on a supported patch
 * dispatch. Otherwise it passes a non-null GroupDissolution payload to the view model.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.group.notification.GroupDissolution
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.group.GroupViewModel

class GroupDissolutionHandler(groupViewModel: GroupViewModel) :
        BaseCustomNotificationAction<GroupDissolution>("1105", GroupDissolution::class.java) {

    val groupViewModel: GroupViewModel

    init {
        AppMethodBeat.i(164854)
        this.groupViewModel = groupViewModel
        AppMethodBeat.o(164854)
    }

    fun onGroupDissolution(notification: CustomNotification?, type: String?, data: GroupDissolution?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1289, 0).isSupported) {
            return
        }
        AppMethodBeat.i(164846)
        // Null payloads are ignored, and the notification and type arguments are only forwarded to
        // the dispatcher.
        if (data != null) {
            groupViewModel.onGroupDissolution(data)
        }
        AppMethodBeat.o(164846)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GroupDissolution?) {
        AppMethodBeat.i(164848)
        onGroupDissolution(notification, type, data)
        AppMethodBeat.o(164848)
    }
}
