package com.bx.im.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A recently used emoji of a user (table im_recent_emojis); entryId is uid + text.
 */
@Entity(tableName = "im_recent_emojis", indices = [Index(value = ["entryId", "updateTime"])])
class RecentEmojis(@PrimaryKey var entryId: String, var text: String?, var assetPath: String?) {
    var uid: String? = null
    var updateTime: Long = System.currentTimeMillis()
}
