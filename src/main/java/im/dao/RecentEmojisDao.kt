/*
 * Keeps recently used emojis per uid: insert replaces a row with the same key, findByUid lists a
 * user's rows newest first, and deleteByTexts removes rows by text.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.RecentEmojis

@Dao
interface RecentEmojisDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentEmojis: RecentEmojis): Long

    @Query("SELECT * FROM im_recent_emojis WHERE uid = :uid ORDER BY updateTime DESC")
    fun findByUid(uid: String): List<RecentEmojis>?

    @Query("DELETE FROM im_recent_emojis WHERE `text` IN (:tags)")
    fun deleteByTexts(tags: List<String>)
}
