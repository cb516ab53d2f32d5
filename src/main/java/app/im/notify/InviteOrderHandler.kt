/*
 * Sends each non-null InviteOrderBean from type "1031" notifications through
 * InviteOrderSender.sendInviteOrder. handleEvent delegates to handleInviteOrder.
 */
package app.im.notify

import app.notify.InviteOrderSender
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.InviteOrderBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class InviteOrderHandler : BaseCustomNotificationAction<InviteOrderBean>(
        "1031",
        InviteOrderBean::class.java
) {
    fun handleInviteOrder(notification: CustomNotification?, type: String?, data: InviteOrderBean?) {
        // A supported dispatch result ends the call before tracing, and nothing is sent.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1540, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169092)

        if (data != null) {
            InviteOrderSender.sendInviteOrder(data)
        }

        AppMethodBeat.o(169092)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: InviteOrderBean?) {
        AppMethodBeat.i(169093)

        handleInviteOrder(notification, type, data)

        AppMethodBeat.o(169093)
    }
}
