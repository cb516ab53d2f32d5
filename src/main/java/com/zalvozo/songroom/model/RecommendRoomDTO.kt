/*
 * Holds one recommended room as a mutable, serializable bean whose fields all start null, so
 * readers must null-check every value, including both lists.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

class RecommendRoomDTO : Serializable {
    var roomId: String? = null
    var avatar: String? = null
    var eSportsIcon: String? = null
    var onlineUserCount: String? = null
    var catIcon: String? = null
    var recallPolicy: String? = null
    var scheme: String? = null
    var traceId: String? = null
    var roomCount: Int? = null
    var roomTitle: String? = null
    var roomTags: List<String>? = null
    var uid: String? = null
    var memberList: List<RecommendMemberDTO>? = null
}
