package com.bx.im.repository.model

/**
 * The voice room a group is in now, if any.
 */
class GroupNotifyInfo {
    var groupId: String? = null
    var roomId: String? = null
    var title: String? = null
    var scheme: String? = null
}
