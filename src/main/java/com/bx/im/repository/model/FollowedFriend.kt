package com.bx.im.repository.model

/**
 * A mutual follower offered when picking group members.
 */
class FollowedFriend {
    var uid: String? = null
    var accid: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var isSelected: Boolean = false
}
