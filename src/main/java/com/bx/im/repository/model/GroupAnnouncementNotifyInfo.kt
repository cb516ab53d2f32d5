package com.bx.im.repository.model

/**
 * A group announcement pushed to members.
 */
class GroupAnnouncementNotifyInfo {
    var groupId: String? = null
    var content: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var isSelfPush: Boolean = false
    var pushTime: Long = 0
}
