package com.bx.im.repository.model

/**
 * Where the zip of the built-in emojis is, and its version.
 */
class NewEmojiResult {
    var zipVersion: Int? = null
    var zipPath: String? = null
}
