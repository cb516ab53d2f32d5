/*
 * Handles type "1021" notifications the same way TipsEventHandler handles "1099": both pass the
 * IMTipsModel to IMNotifyManager.showTips. handleEvent delegates to handleTipsSync.
 */
package app.im.notify

import app.notify.IMNotifyManager
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.IMTipsModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class TipsSyncHandler : BaseCustomNotificationAction<IMTipsModel>(
        "1021",
        IMTipsModel::class.java
) {
    fun handleTipsSync(notification: CustomNotification?, type: String?, data: IMTipsModel?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1539, 0).isSupported) {
            return
        }

        AppMethodBeat.i(169072)

        // There is no null check, so showTips is called with whatever data arrives, null included.
        IMNotifyManager.getInstance().showTips(data)
        AppMethodBeat.o(169072)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: IMTipsModel?) {
        AppMethodBeat.i(169074)

        handleTipsSync(notification, type, data)

        AppMethodBeat.o(169074)
    }
}
