/*
 * An online user whose equality rests on uid alone, with hashCode kept consistent with it.
 */
package com.zalvozo.songroom.entity

/**
 * 陪伴房在线用户
 */
class PersonalRoomOnlineUser : CRoomModel() {
    var nickname: String? = null
    var avatar: String? = null
    var uid: String? = null

    /**
     * 是否举手 0-未举手 1-举手
     */
    var handsUp = 0
    /**
     * Users with the same uid are equal even if their nickname or handsUp differ; two null uids
     * are also equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PersonalRoomOnlineUser) {
            other.uid == uid
        } else false
    }

    override fun hashCode(): Int {
        // A null uid hashes to 0, which matches equals treating null uids as equal.
        return uid?.hashCode() ?: 0
    }
}
