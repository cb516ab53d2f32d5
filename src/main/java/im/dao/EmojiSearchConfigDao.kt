/*
 * Stores emoji search config rows and reads back the one with the highest version, or null if the
 * table is empty.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.EmojiSearchConfig

@Dao
interface EmojiSearchConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: EmojiSearchConfig): Long

    @Query("SELECT * FROM im_emoji_search_config  ORDER BY version DESC LIMIT 1")
    fun findLatest(): EmojiSearchConfig?
}
