package com.bx.im.resource.entity

import com.bx.im.repository.model.ThemeBubble

/**
 * The chat themes the server offers: the bubbles.
 */
class IMThemeConfig {
    var chatBubbles: ArrayList<ThemeBubble>? = null
}
