/*
 * Carries one recommended sing room, made of flat room and host fields plus a nested member list
 * and the current song.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

class SingRoomRecommendDTO : Serializable {
    var uid: String? = null
    var avatar: String? = null
    var roomId: String? = null
    var roomTitle: String? = null
    var scheme: String? = null
    /**
     * Nullable, so a count that was never set stays distinct from zero.
     */
    var roomCount: Int? = null
    var memberList: List<RecommendMemberDTO>? = null
    var singRoomMusic: SingRoomMusicDTO? = null
}
