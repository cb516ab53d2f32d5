package com.bx.im.repository.model

/**
 * The text that replaces a recalled message.
 */
class RevocationMessageResponse {
    var undoText: String? = null
}
