package com.bx.im.model

/**
 * A notice about the user's dubbing works.
 */
class DubbingMessageModel {
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
    var timeDesc: String? = null
    var scheme: String? = null
}
