package com.bx.im.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The version of the stored chat eggs (table im_egg_version).
 */
@Entity(tableName = "im_egg_version", indices = [Index(value = ["_id"], unique = true)])
class IMEggVersion(@PrimaryKey var version: Int, var maxLength: Int) {
    var _id: Int = 0
}
