/*
 * Handles group ban notifications (code "1108") with a GroupBanned payload. handleEvent delegates
 * to onGroupBanned, which stops early when the patch dispatch reports itself supported. Otherwise
 * it updates AuthorityCenter and broadcasts the payload.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.authority.AuthorityCenter
import com.bx.im.group.notification.GroupBanned
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.event.DataEvent
import org.greenrobot.eventbus.EventBus

/**
 * Unlike the other group handlers, this one holds no view model; changes go through the static
 * AuthorityCenter and the default EventBus.
 */
class GroupBannedHandler :
        BaseCustomNotificationAction<GroupBanned>("1108", GroupBanned::class.java) {

    fun onGroupBanned(notification: CustomNotification?, type: String?, data: GroupBanned?) {
        // A supported dispatch also skips the AppMethodBeat pair, because the return comes before
        // AppMethodBeat.i.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1287, 0).isSupported) {
            return
        }
        AppMethodBeat.i(164798)
        // A non-null payload goes to AuthorityCenter first and is then wrapped in a DataEvent for
        // EventBus.getDefault().post. A null payload does neither.
        if (data != null) {
            AuthorityCenter.onGroupBanned(data)
            EventBus.getDefault().post(DataEvent(data))
        }
        AppMethodBeat.o(164798)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GroupBanned?) {
        AppMethodBeat.i(164800)
        onGroupBanned(notification, type, data)
        AppMethodBeat.o(164800)
    }
}
