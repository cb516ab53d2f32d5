package com.bx.im.repository.model

/**
 * A group message that mentions members.
 */
class SendGroupAtMsgRequest {
    var groupId: String? = null
    var originContent: String? = null
    var isIncludeAll: Boolean = false
    var atList: List<String>? = null
}
