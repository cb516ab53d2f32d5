package com.bx.im.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "im_emoji_search", indices = [Index(value = ["appKitId"], unique = true)])
data class EmojiSearch(val appKitId: String?) : Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    /**
     * The column is NOT NULL, so an unset type is stored as -1.
     */
    var type: Int = -1

    var catalog: String? = null

    var chartlet: String? = null

    var chartletExt: String? = null

    var emojiId: String? = null

    var tag: String? = null

    var stickerUrl: String? = null

    var id: String? = null
}
