/*
 * Handles custom notifications registered under the type string "1011", with IMChatBgBean as the
 * payload class. The payload's chat background URL is passed to IMThemeManager. handleEvent is the
 * override entry point and delegates to handleChatBackground, which does the work.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.IMChatBgBean
import com.bx.im.resource.manager.IMThemeManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class ChatBackgroundHandler : BaseCustomNotificationAction<IMChatBgBean>(
    "1011",
    IMChatBgBean::class.java
) {
    fun handleChatBackground(
        notification: CustomNotification?,
        type: String,
        data: IMChatBgBean?
    ) {
        // If PatchDispatcher.dispatch reports isSupported, the call ends here, before the
        // AppMethodBeat.i/o pair, and the background is left unchanged.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1535, 0).isSupported) {
            return
        }

        AppMethodBeat.i(169036)

        // A null payload is ignored, so the URL already set in IMThemeManager stays as it was.
        if (data != null) {
            IMThemeManager.setChatBackgroundUrl(data.chatBackGroundUrl)
        }

        AppMethodBeat.o(169036)
    }

    override fun handleEvent(notification: CustomNotification?, type: String, data: IMChatBgBean?) {
        AppMethodBeat.i(169037)

        handleChatBackground(notification, type, data)

        AppMethodBeat.o(169037)
    }
}
