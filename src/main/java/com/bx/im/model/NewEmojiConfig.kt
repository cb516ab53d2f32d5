package com.bx.im.model

/**
 * One emoji of a downloaded emoji pack: its tag (such as "[smile]") and its image file in the
 * pack.
 */
class NewEmojiConfig {
    var tag: String? = null
    var file: String? = null
}
