/*
 * Shows tips from type "1099" IMTipsModel notifications through the IMNotifyManager singleton.
 * handleEvent delegates to handleTips.
 */
package app.im.notify

import app.notify.IMNotifyManager
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.IMTipsModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class TipsEventHandler : BaseCustomNotificationAction<IMTipsModel>(
        "1099",
        IMTipsModel::class.java
) {
    fun handleTips(notification: CustomNotification?, type: String?, data: IMTipsModel?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1524, 0).isSupported) {
            return
        }

        AppMethodBeat.i(168877)

        // data is passed on without a null check, so showTips receives null payloads too.
        IMNotifyManager.getInstance().showTips(data)

        AppMethodBeat.o(168877)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: IMTipsModel?) {
        AppMethodBeat.i(168880)

        handleTips(notification, type, data)

        AppMethodBeat.o(168880)
    }
}
