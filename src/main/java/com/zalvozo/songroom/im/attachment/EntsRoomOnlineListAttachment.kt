/*
 * Carries the IM message with a room's online and onlooker counts. parseData reads the payload,
 * and packData writes the same six fields. convertApiModel copies only the two counts and the two
 * texts into a PersonalRoomOnlineListVO, leaving out roomId and needQuery. needQuery() turns the
 * integer flag into a boolean.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.PersonalRoomOnlineListVO
import com.velvatra.nimlib.attachment.CustomAttachment

class EntsRoomOnlineListAttachment : CustomAttachment(1503) {

    var roomId: String? = null
    var onlineUserCount: Int? = null // 在麦人数
    var onlookerCount: Int? = null // 围观人数
    var topText: String? = null // 直播间人数提示文案
    var rightText: String? = null // 右侧文案，按钮
    /**
     * This is an integer flag, and needQuery() is true only when it is exactly 1.
     */
    var needQuery:Int =0

    fun convertApiModel(): PersonalRoomOnlineListVO {
        AppMethodBeat.i(33538)
        val personalRoomOnlineListVO = PersonalRoomOnlineListVO()
        personalRoomOnlineListVO.onlineUserCount = onlineUserCount
        personalRoomOnlineListVO.onlookerCount = onlookerCount
        personalRoomOnlineListVO.topText = topText
        personalRoomOnlineListVO.rightText = rightText
        AppMethodBeat.o(33538)
        return personalRoomOnlineListVO
    }

    fun needQuery() : Boolean{
        return needQuery ==1
    }

    override fun packData(): com.alibaba.fastjson.JSONObject {
        AppMethodBeat.i(33536)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["roomId"] = roomId
        jsonObject["onlineUserCount"] = onlineUserCount
        jsonObject["onlookerCount"] = onlookerCount
        jsonObject["needQuery"] = needQuery
        jsonObject["topText"] = topText
        jsonObject["rightText"] = rightText
        AppMethodBeat.o(33536)
        return jsonObject
    }

    override fun parseData(data: com.alibaba.fastjson.JSONObject?) {
        AppMethodBeat.i(33534)
        roomId = data?.getString("roomId")
        // getInteger keeps a missing count as null, while needQuery falls back to 0. If data is
        // null, every nullable field becomes null and needQuery becomes 0.
        onlineUserCount = data?.getInteger("onlineUserCount")
        onlookerCount = data?.getInteger("onlookerCount")
        needQuery = data?.getIntValue("needQuery")?:0
        topText = data?.getString("topText")
        rightText = data?.getString("rightText")
        AppMethodBeat.o(33534)
    }


}
