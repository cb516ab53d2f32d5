package com.bx.im.repository.model

/**
 * One entrance of the contacts page popup.
 */
class EntranceInfo {
    var type: Int = 0
    var name: String? = null
    var icon: String? = null
    var scheme: String? = null
    var canJump: Boolean = false
    var toast: String? = null
    var tagId: String? = null
}
