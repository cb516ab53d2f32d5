/*
 * Accepts notifications constructed under the code "1117" with an untyped payload and drops them:
 * handleEvent is empty, and the open class lets subclasses override it.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import com.velvatra.imservice.model.CustomNotification

internal open class DefaultNotificationHandler : BaseCustomNotificationAction<Any>("1117", Any::class.java) {

    override fun handleEvent(notification: CustomNotification?, type: String?, data: Any?) {

    }
}
