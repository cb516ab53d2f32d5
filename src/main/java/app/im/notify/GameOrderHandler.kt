/*
 * Reacts to type "1093" GameOrderInfo notifications by invoking the "/order/gameUpdateEvent" path
 * through BusRouter. handleEvent delegates to handleGameOrder.
 */
package app.im.notify

import app.bus2.BusRouter
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.GameOrderInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class GameOrderHandler : BaseCustomNotificationAction<GameOrderInfo>(
        "1093",
        GameOrderInfo::class.java
) {
    fun handleGameOrder(notification: CustomNotification?, type: String?, data: GameOrderInfo?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1529, 0).isSupported) {
            return
        }
        AppMethodBeat.i(168947)

        // Only the presence of a payload matters. None of its fields are passed on, and invoke
        // receives null as its first argument.
        if (data != null) {
            BusRouter.invoke(null, "/order/gameUpdateEvent")
        }

        AppMethodBeat.o(168947)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GameOrderInfo?) {
        AppMethodBeat.i(168948)

        handleGameOrder(notification, type, data)

        AppMethodBeat.o(168948)
    }
}
