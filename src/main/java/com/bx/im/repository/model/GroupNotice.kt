package com.bx.im.repository.model

/**
 * An apply-to-join notice of a group; status 1 is still pending.
 */
class GroupNotice {
    var applyId: String? = null
    var groupId: String? = null
    var avatar: String? = null
    var avatarScheme: String? = null
    var nickname: String? = null
    var title: String? = null
    var dateTime: String? = null
    var status: Int = 0
    var statusDesc: String? = null
}
