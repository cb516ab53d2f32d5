package com.bx.im.notification

/**
 * Payload of custom notification 1103 (GroupInfoUpdateHandler): a group's new avatar and name.
 */
class GroupInfoUpdateBean {
    var groupId: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var teamVersion: Long? = null
}
