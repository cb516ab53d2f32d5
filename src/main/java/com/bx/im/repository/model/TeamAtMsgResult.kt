package com.bx.im.repository.model

/**
 * An @ message of a group still unread.
 */
class TeamAtMsgResult {
    var groupId: String? = null
    var msgId: String? = null
}
