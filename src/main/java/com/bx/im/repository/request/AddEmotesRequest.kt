package com.bx.im.repository.request

/**
 * Adds an image to the collected emojis (type 1 an upload, 2 an emoji already online).
 */
class AddEmotesRequest @JvmOverloads constructor(
    var url: String? = null,
    var type: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
