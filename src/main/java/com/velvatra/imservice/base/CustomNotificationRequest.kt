/*
 * Carries the type, JSON payload, sender, session id and type, and an online-only flag of a custom
 * notification as read-only properties, and is Serializable.
 */
package com.velvatra.imservice.base

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

/**
 * 自定义通知请求类
 */
class CustomNotificationRequest(
    val type: String,
    val data: JSONObject,
    val from: String,
    val sessionId: String,
    val sessionType: Int,
    val sendOnlineUserOnly: Boolean
) : Serializable {
    init {
        AppMethodBeat.i(4808)
        AppMethodBeat.o(4808)
    }
}
