/*
 * Carries an anti-addiction notice for a room under attachment type 821, with display text, its
 * colour, a link, and type and scene codes.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.velvatra.nimlib.attachment.CustomAttachment

/**
 *@desription 防沉迷
 */
class JuvenilesProtectAttachment : CustomAttachment(821) {
    var appId: Int? = 0
    var roomId: String? = ""
    var uid: String? = ""
    var msg: String? = null
    var msgColor: String? = null
    var linkUrl: String? = null
    var type: Int? = 0
    var scene: Int? = 0
    var traceId: String? = null
    override fun packData(): JSONObject {
        val data = JSONObject()
        data["appId"] = appId
        data["roomId"] = roomId
        data["uid"] = uid
        data["msg"] = msg
        data["msgColor"] = msgColor
        data["linkUrl"] = linkUrl
        data["type"] = type
        data["scene"] = scene
        data["traceId"] = traceId
        return data
    }

    /**
     * Each read uses a safe call, so a null payload sets every field to null and overwrites the ""
     * and 0 defaults; when the payload is present, missing Int keys become 0.
     */
    override fun parseData(data: JSONObject?) {
        appId = data?.getIntValue("appId")
        roomId = data?.getString("roomId")
        uid = data?.getString("uid")
        msg = data?.getString("msg")
        msgColor = data?.getString("msgColor")
        linkUrl = data?.getString("linkUrl")
        type = data?.getIntValue("type")
        scene = data?.getIntValue("scene")
        traceId = data?.getString("traceId")

    }
}
