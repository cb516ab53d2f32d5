package com.bx.im.group.notification

import java.io.Serializable

/**
 * Payload of custom notification 1105: the group was dissolved; toast is the text shown to the user.
 */
class GroupDissolution : Serializable {
    var groupId: String? = null
    var toast: String? = null
}
