/*
 * Room DAO for the im_authority table: inserts replace any row with a conflicting key, lookups
 * return a single row, and getCount reports how many rows are stored.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.Authority

@Dao
interface AuthorityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Authority): Long

    @Query("SELECT * FROM im_authority WHERE authorityId = :authorityId LIMIT 1")
    fun findByAuthorityId(authorityId: String): Authority

    @Delete
    fun delete(data: Authority): Int

    /**
     * Sorts by updateTime ascending, so this returns the row with the oldest updateTime.
     */
    @Query("SELECT * FROM im_authority ORDER BY updateTime ASC LIMIT 1")
    fun findLatest(): Authority

    @Query("SELECT COUNT(*) FROM im_authority")
    fun getCount(): Int
}
