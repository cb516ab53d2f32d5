/*
 * Writes FileEntity rows into im_files_life, replacing on key conflict, and reads the whole table
 * back as one list.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.FileEntity

@Dao
interface FileEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileEntity: FileEntity)

    @Query("SELECT * FROM im_files_life")
    fun findAll(): List<FileEntity>?
}
