package com.bx.im.repository.model

/**
 * Asks to recall a message.
 */
class RevocationMessageRequest {
    var yxMsgId: String? = null
    var extMsgId: String? = null
    var sessionId: String? = null
    var imSessionType: Int = 0
    var groupId: String? = null
    /** The other side of a P2P chat, when the caller names it. */
    var toAccId: String? = null
}
