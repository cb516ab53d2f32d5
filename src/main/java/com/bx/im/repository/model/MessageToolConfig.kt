package com.bx.im.repository.model

/**
 * One tool of the chat input bar, by icon type.
 */
class MessageToolConfig {
    var iconType: String? = null
}
