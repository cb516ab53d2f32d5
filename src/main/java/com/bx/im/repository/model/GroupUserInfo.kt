package com.bx.im.repository.model

/**
 * A member of a group.
 */
class GroupUserInfo {
    var uid: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var count: Int = 0
}
