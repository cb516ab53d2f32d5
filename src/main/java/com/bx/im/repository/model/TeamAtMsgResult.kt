package com.bx.im.repository.model

/**
 * An @ message of a group still unread.
 */
class TeamAtMsgResult {
    var groupId: String? = null
    var msgId: String? = null
    /** The TeamAtMessage type code of the prompt. */
    var type: Int = 0
    var timestamp: Long = 0
}
