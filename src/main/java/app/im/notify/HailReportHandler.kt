/*
 * Passes type "1013" IMHailNotification data to SessionTypeTracker.updateSessionType. On the way,
 * sessionType is converted with ChatConvertUtil.toInt and sendTime with ChatConvertUtil.parseLong.
 * handleEvent delegates to handleHailReport, and null payloads are ignored.
 */
package app.im.notify

import app.meta.ChatConvertUtil
import app.im.message3.SessionTypeTracker
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.IMHailNotification
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class HailReportHandler : BaseCustomNotificationAction<IMHailNotification>(
    "1013",
    IMHailNotification::class.java
) {
    /**
     * Here type is a non-null String, matching this handler's handleEvent override, unlike the
     * handlers that take String?.
     */
    fun handleHailReport(
        notification: CustomNotification?,
        type: String,
        data: IMHailNotification?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1537, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169050)

        if (data != null) {
            // sessionId goes through unchanged, and the fourth argument is always null.
            SessionTypeTracker.updateSessionType(
                        data.sessionId,
                        ChatConvertUtil.toInt(data.sessionType),
                        ChatConvertUtil.parseLong(data.sendTime),
                        null)
        }

        AppMethodBeat.o(169050)
    }

    override fun handleEvent(notification: CustomNotification?, type: String, data: IMHailNotification?) {
        AppMethodBeat.i(169051)

        handleHailReport(notification, type, data)

        AppMethodBeat.o(169051)
    }
}
