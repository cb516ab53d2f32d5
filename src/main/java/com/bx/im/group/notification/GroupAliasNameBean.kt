package com.bx.im.group.notification

import java.io.Serializable

/**
 * Payload of custom notification 1109: a member's alias (nickname) in a group changed. uid and
 * accid name the member, nickname is the new alias.
 */
class GroupAliasNameBean : Serializable {
    var groupId: String? = null
    var uid: String? = null
    var accid: String? = null
    var nickname: String? = null
}
