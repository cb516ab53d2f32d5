/*
 * Sets the chat bubble id in IMThemeManager from type "1012" IMThemeBean notifications.
 * handleEvent delegates to handleTheme. The "1011" background handler writes to the same
 * IMThemeManager.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.IMThemeBean
import com.bx.im.resource.manager.IMThemeManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class ThemeHandler : BaseCustomNotificationAction<IMThemeBean>(
    "1012",
    IMThemeBean::class.java
) {
    fun handleTheme(notification: CustomNotification?, type: String, data: IMThemeBean?) {
        // If dispatch reports isSupported, the method returns before tracing and the bubble id is
        // not changed.
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(notification, type, data),
                this,
                false,
                1534,
                0
            ).isSupported
        ) {
            return
        }

        AppMethodBeat.i(169026)

        // A null payload keeps the current bubble id.
        if (data != null) {
            IMThemeManager.setChatBubbleId(data.chatBubbleId)
        }

        AppMethodBeat.o(169026)
    }

    override fun handleEvent(notification: CustomNotification?, type: String, data: IMThemeBean?) {
        AppMethodBeat.i(169028)

        handleTheme(notification, type, data)

        AppMethodBeat.o(169028)
    }
}
