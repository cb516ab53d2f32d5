/*
 * Records a first order for the uid in type "1045" GodFirstOrder notifications, through the
 * FirstOrderManager singleton. handleEvent delegates to handleGodFirstOrder. That method skips the
 * call when either the payload or its uid is null.
 */
package app.im.notify

import app.im.session2.FirstOrderManager
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.GodFirstOrder
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class GodFirstOrderHandler : BaseCustomNotificationAction<GodFirstOrder>(
        "1045",
        GodFirstOrder::class.java
) {
    fun handleGodFirstOrder(notification: CustomNotification?, type: String?, data: GodFirstOrder?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1530, 0).isSupported) {
            return
        }

        AppMethodBeat.i(168956)

        if (data != null) {
            // The uid is copied to a local val so the null check below smart-casts it for
            // recordFirstOrder.
            val uid = data.uid
            if (uid != null) {
                FirstOrderManager.getInstance().recordFirstOrder(uid)
            }
        }

        AppMethodBeat.o(168956)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GodFirstOrder?) {
        AppMethodBeat.i(168958)

        handleGodFirstOrder(notification, type, data)

        AppMethodBeat.o(168958)
    }
}
