/*
 * Builds a peer-to-peer CustomNotification from a sender account, an optional session id and a
 * channel type. Its content is a JSON string with a "type" string and a "data" object converted
 * from the serializable payload. Its config turns off push, the push nickname and the unread
 * count.
 */
package app.im.notify

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.CustomNotification
import com.velvatra.imservice.model.CustomNotificationConfig
import java.io.Serializable

fun <T : Serializable> createNotification(data: T, type: String, senderAccId: String, sessionId: String?, channelType: Int = 1): CustomNotification {
    // There is no receiver for a top-level function, so null is passed. If the dispatcher reports
    // the call as supported, its result is cast and returned, and nothing below runs.
    val result = PatchDispatcher.dispatch(arrayOf<Any?>(data, type, senderAccId, sessionId, channelType), null, true, 1548, 0)
    if (result.isSupported) {
        return result.result as CustomNotification
    }
    AppMethodBeat.i(169218)
    val notification = CustomNotification()
    notification.setFromAccount(senderAccId)
    notification.setSessionId(sessionId)
    notification.setSessionType(SessionTypeEnum.P2P)
    // channelType is 1 when the caller leaves it out.
    notification.setChannelType(channelType)

    val json = JSONObject()
    json["type"] = type
    // If fastjson does not turn the payload into a JSONObject, the safe cast gives null and "data"
    // is stored as null.
    json["data"] = JSON.toJSON(data) as? JSONObject
    notification.setContent(json.toJSONString())
    val config = CustomNotificationConfig()
    config.enablePush = false
    config.enablePushNick = false
    config.enableUnreadCount = false
    notification.setConfig(config)

    AppMethodBeat.o(169218)
    return notification
}
