package com.bx.im.group.notification

import java.io.Serializable

/**
 * Payload of custom notification 1106: a member (uid / accId) was removed from the group; toast is
 * the text shown to the user.
 */
class GroupKickOut : Serializable {
    var groupId: String? = null
    var uid: String? = null
    var accId: String? = null
    var toast: String? = null
}
