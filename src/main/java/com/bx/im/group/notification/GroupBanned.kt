package com.bx.im.group.notification

import java.io.Serializable

/**
 * Payload of custom notification 1108: speaking in a group was banned or allowed again, either
 * for the whole group (banType 1) or for the user in it (banType 2); operationType 1 bans, 0
 * lifts the ban. toast is the text shown to the user.
 */
class GroupBanned : Serializable {
    var groupId: String? = null
    var banType: Int? = null
    var operationType: Int? = null
    var toast: String? = null

    fun isGroupType(): Boolean = banType == 1

    fun isUserType(): Boolean = banType == 2

    fun isBanned(): Boolean = operationType == 1
}
