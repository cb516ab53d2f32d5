package com.bx.im.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The version of the emoji search files in use, and where they came from
 * (table im_emoji_search_config).
 */
@Entity(tableName = "im_emoji_search_config", indices = [Index(value = ["version"])])
class EmojiSearchConfig(
    @PrimaryKey var version: Int,
    var allSearchModelPath: String?,
    var keyWordMappingPath: String?
)
