/*
 * Receives custom notifications of type "1156" and passes their MatchNullDTO payload to a callback
 * supplied by the caller.
 */
package com.zalvozo.songroom.module.match

import chat.notification.action.BaseCustomNotificationAction
import com.zalvozo.songroom.model.MatchNullDTO
import com.velvatra.imservice.model.CustomNotification

/**
 * 处理匹配为空通知（1156），并交给回调
 */
class MatchNullAction(
    var callback: (message: MatchNullDTO?) -> Unit,
    type: String?,
    tClass: Class<MatchNullDTO>?
) : BaseCustomNotificationAction<MatchNullDTO>(
    type,
    tClass
) {
    /**
     * Fixes the notification type and payload class, so callers only provide the callback.
     */
    constructor(callback: (message: MatchNullDTO?) -> Unit) :
        this(callback, "1156", MatchNullDTO::class.java)

    override fun handleEvent(
        message: CustomNotification?,
        command: String?,
        data: MatchNullDTO?
    ) {
        // Only the possibly null payload is forwarded, and the notification and command are
        // dropped.
        callback.invoke(data)
    }
}
