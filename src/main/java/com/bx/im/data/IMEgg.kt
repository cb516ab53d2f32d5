package com.bx.im.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A chat egg: a keyword that shows an image between startTime and endTime (table im_egg).
 */
@Entity(tableName = "im_egg", indices = [Index(value = ["_id", "keyword"])])
class IMEgg(var keyword: String?, var image: String?, var startTime: Long, var endTime: Long) {
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0
}
