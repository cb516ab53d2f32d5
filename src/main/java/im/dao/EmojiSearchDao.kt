/*
 * Room DAO for im_emoji_search rows, which are looked up in batches by appKitId and cleared all at
 * once.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.EmojiSearch

@Dao
interface EmojiSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<EmojiSearch>): List<Long>

    /**
     * Rows whose appKitId is not in ids are skipped, and duplicate entries in ids add no extra
     * rows.
     */
    @Query("SELECT * FROM im_emoji_search WHERE `appKitId` IN (:ids)")
    fun findByAppKitIds(ids: List<String>): List<EmojiSearch>?

    @Query("DELETE FROM im_emoji_search")
    fun deleteAll(): Int
}
