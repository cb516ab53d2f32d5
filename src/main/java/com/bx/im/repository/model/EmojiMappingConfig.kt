package com.bx.im.repository.model

/**
 * Where the emoji keyword files are, and their version.
 */
class EmojiMappingConfig {
    var version: Int = 0
    var allSearchModelPath: String? = null
    var keyWordMappingPath: String? = null
}
