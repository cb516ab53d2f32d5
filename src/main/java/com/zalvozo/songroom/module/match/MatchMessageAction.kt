/*
 * Receives custom notifications of type "1154" and passes their MatchMessageDTO payload to a
 * callback supplied by the caller.
 */
package com.zalvozo.songroom.module.match

import chat.notification.action.BaseCustomNotificationAction
import com.zalvozo.songroom.model.MatchMessageDTO
import com.velvatra.imservice.model.CustomNotification

/**
 * 处理匹配消息通知（1154），并交给回调
 */
class MatchMessageAction(
    var callback: (message: MatchMessageDTO?) -> Unit,
    type: String?,
    tClass: Class<MatchMessageDTO>?
) : BaseCustomNotificationAction<MatchMessageDTO>(
    type,
    tClass
) {
    /**
     * Fixes the notification type and payload class, so callers only supply the callback.
     */
    constructor(callback: (message: MatchMessageDTO?) -> Unit) :
        this(callback, "1154", MatchMessageDTO::class.java)

    override fun handleEvent(
        message: CustomNotification?,
        command: String?,
        data: MatchMessageDTO?
    ) {
        // The raw notification and command are ignored, and only the possibly null payload is
        // forwarded.
        callback.invoke(data)
    }
}
