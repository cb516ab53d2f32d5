/*
 * Handles notifications of type "1030" without decoding them into a specific model. Each one posts
 * the same "refresh_user_home" Label that LevelUpHandler posts.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.model.Label
import org.greenrobot.eventbus.EventBus

class UserHomeRefreshHandler() : BaseCustomNotificationAction<Any>(
    "1030", Any::class.java) {

    override fun handleEvent(notification: CustomNotification?, type: String?, data: Any?) {
        // There is no separate worker method here, so the dispatcher check sits in handleEvent
        // itself and can skip the post.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1552, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169247)
        EventBus.getDefault().post(Label("refresh_user_home"))
        AppMethodBeat.o(169247)
    }

}
