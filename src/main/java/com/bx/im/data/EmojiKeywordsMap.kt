/*
 * Room entity for im_emoji_keywords_map that maps one unique key to a list of emoji ids, stored as
 * a single TEXT column through EmojiIdsConverter.
 */
package com.bx.im.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable
import converter.EmojiIdsConverter

@Entity(tableName = "im_emoji_keywords_map", indices = [Index(unique = true, value = ["key"])])
data class EmojiKeywordsMap(var key: String?) : Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @TypeConverters(EmojiIdsConverter::class)
    var emojiIds: MutableList<String>? = null

}
