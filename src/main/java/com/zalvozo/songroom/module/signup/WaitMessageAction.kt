/*
 * Turns custom notifications of one fixed type into WaitMessageDTO values and passes each one to a
 * callback supplied by the caller.
 */
package com.zalvozo.songroom.module.signup

import chat.notification.action.BaseCustomNotificationAction
import com.zalvozo.songroom.model.WaitMessageDTO
import com.velvatra.imservice.model.CustomNotification

class WaitMessageAction(
    var callback: (data: WaitMessageDTO?) -> Unit,
    type: String?,
    tClass: Class<WaitMessageDTO>?
) : BaseCustomNotificationAction<WaitMessageDTO>(type, tClass) {

    /**
     * Binds the action to the type string "1153" and the WaitMessageDTO class, so callers only
     * supply the callback.
     */
    constructor(callback: (data: WaitMessageDTO?) -> Unit) : this(callback, "1153", WaitMessageDTO::class.java)

    /**
     * The data is forwarded as given, possibly null; the notification and type arguments are
     * dropped.
     */
    override fun handleEvent(notification: CustomNotification?, type: String?, data: WaitMessageDTO?) {
        callback.invoke(data)
    }
}
