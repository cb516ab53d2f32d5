/*
 * Converts any type "1100" payload to JSON and posts it on the default EventBus, wrapped in a
 * DataEvent.
 */
package app.im.notify

import app.meta.JsonUtils
import chat.notification.action.BaseCustomNotificationAction
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.event.DataEvent
import org.greenrobot.eventbus.EventBus

class GenericEventHandler : BaseCustomNotificationAction<Any>(
        "1100",
        Any::class.java
) {
    override fun handleEvent(notification: CustomNotification?, type: String?, data: Any?) {
        // The dispatch check sits in handleEvent itself, so a supported result skips both the
        // tracing and the post.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1523, 0).isSupported) return
        AppMethodBeat.i(168866)
        // Null data is not filtered here; whatever JsonUtils.toJson returns for it is posted.
        EventBus.getDefault().post(DataEvent(JsonUtils.toJson(data)))
        AppMethodBeat.o(168866)
    }
}
