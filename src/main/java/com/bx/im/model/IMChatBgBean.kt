package com.bx.im.model

/**
 * Payload of custom notification 1011 (ChatBackgroundHandler): the chat background the user set.
 */
class IMChatBgBean {
    var chatBackGroundUrl: String? = null
}
