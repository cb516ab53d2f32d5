/*
 * Handles notifications of type "1114" decoded as an OrderEmptyMsgBean. handleEvent forwards to
 * postOrderEmptyEvent. That method posts a ChatTarget built from the bean's toUid on EventBus,
 * wrapped in its own trace pair.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.OrderEmptyMsgBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import h5.target.ChatTarget
import org.greenrobot.eventbus.EventBus

class OrderEmptyHandler() : BaseCustomNotificationAction<OrderEmptyMsgBean>(
    "1114", OrderEmptyMsgBean::class.java) {

    fun postOrderEmptyEvent(notification: CustomNotification?, type: String?, messageInfo: OrderEmptyMsgBean?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, messageInfo), this, false, 1549, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169220)
        // There is no null guard here: a null bean still posts a ChatTarget, with a null uid.
        EventBus.getDefault().post(ChatTarget(messageInfo?.toUid))
        AppMethodBeat.o(169220)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, messageInfo: OrderEmptyMsgBean?) {
        AppMethodBeat.i(169221)
        postOrderEmptyEvent(notification, type, messageInfo)
        AppMethodBeat.o(169221)
    }

}
