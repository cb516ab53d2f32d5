package com.bx.im.model

/**
 * Payload of custom notification 1012 (ThemeHandler): the chat bubble the user set.
 */
class IMThemeBean {
    var chatBubbleId: String? = null
}
