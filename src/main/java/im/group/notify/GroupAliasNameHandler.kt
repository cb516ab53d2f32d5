/*
 * Forwards group alias-name notifications (code "1109", payload GroupAliasNameBean) to the
 * GroupViewModel given at construction. handleEvent is the entry point and calls
 * onAliasNameNotification. That method returns at once when the patch dispatch reports itself
 * supported, and otherwise passes only non-null payloads on to onGroupAliasUpdate.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.group.notification.GroupAliasNameBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.group.GroupViewModel

class GroupAliasNameHandler(groupViewModel: GroupViewModel) : BaseCustomNotificationAction<GroupAliasNameBean>("1109", GroupAliasNameBean::class.java) {

    val groupViewModel: GroupViewModel

    init {
        AppMethodBeat.i(164554)
        this.groupViewModel = groupViewModel
        AppMethodBeat.o(164554)
    }

    fun onAliasNameNotification(notification: CustomNotification?, type: String?, data: GroupAliasNameBean?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1281, 0).isSupported) {
            return
        }
        AppMethodBeat.i(164549)
        // A null payload is dropped silently; notification and type are only handed to the
        // dispatcher, never read here.
        if (data != null) {
            groupViewModel.onGroupAliasUpdate(data)
        }
        AppMethodBeat.o(164549)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GroupAliasNameBean?) {
        AppMethodBeat.i(164551)
        onAliasNameNotification(notification, type, data)
        AppMethodBeat.o(164551)
    }
}
