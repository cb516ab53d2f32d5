/*
 * Room DAO for the im_emoji_keywords_map table: bulk insert with replace, single-row lookup by
 * key, and a full wipe that returns the number of deleted rows.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.EmojiKeywordsMap

@Dao
interface EmojiKeywordsMapDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<EmojiKeywordsMap>): List<Long>

    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT * FROM im_emoji_keywords_map WHERE `key` = :key LIMIT 1")
    fun findByKey(key: String): EmojiKeywordsMap?

    @Query("DELETE FROM im_emoji_keywords_map")
    fun deleteAll(): Int
}
