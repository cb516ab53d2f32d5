/*
 * Announces that a user left a room, carrying the room id, the leaving uid and the room's online
 * count under attachment type 850.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.velvatra.nimlib.attachment.CustomAttachment

/**
 * 有用户离开房间消息
 */
class LeaveAttachment : CustomAttachment(850) {

    /**
     * 房间ID
     */
    var roomId: String? = null

    /**
     * 离开用户uid
     */
    var uid: String? = null

    /**
     * 房间在线用户数量
     */
    var onlineUserCount: Int = 0

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["roomId"] = this.roomId
        data["uid"] = this.uid
        data["onlineUserCount"] = this.onlineUserCount
        return data
    }

    override fun parseData(data: JSONObject?) {
        // A null payload returns early and keeps the current values; a missing count is read as 0.
        data?: return
        roomId = data.getString("roomId")
        uid = data.getString("uid")
        onlineUserCount = data.getIntValue("onlineUserCount")

    }

}
