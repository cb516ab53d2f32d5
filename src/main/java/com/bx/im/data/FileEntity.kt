package com.bx.im.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A downloaded IM file and how long it is kept (table im_files_life).
 */
@Entity(tableName = "im_files_life", indices = [Index(value = ["url"], name = "index_im_file_url", unique = true)])
class FileEntity(
    @PrimaryKey @ColumnInfo(name = "url") var fileUrl: String,
    @ColumnInfo(name = "file_path") var fullFilePath: String,
    @ColumnInfo(name = "update_time") var updateTime: Long,
    @ColumnInfo(name = "survival_time") var survivalTime: Int
)
