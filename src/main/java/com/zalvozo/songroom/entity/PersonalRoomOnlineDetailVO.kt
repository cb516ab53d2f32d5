/*
 * Wraps one page of online users together with the overall online and waiting counts; the nested
 * page holds the list, an anchor string and an end flag.
 */
package com.zalvozo.songroom.entity

/**
 * 陪伴房在线列表
 */
class PersonalRoomOnlineDetailVO : CRoomModel() {

    var pageResult: PersonalRoomOnlineDetail? = null
    var onlineCount = 0
    var waitingCount = 0


    class PersonalRoomOnlineDetail : CRoomModel() {

        var anchor: String = ""
        var end = false
        var list: List<PersonalRoomOnlineUser>? = null
    }
}
