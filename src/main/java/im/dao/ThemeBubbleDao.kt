/*
 * Saves a batch of ThemeEntity rows into im_theme_bubble, replacing any with a conflicting key,
 * and returns every stored row.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bx.im.data.ThemeEntity

@Dao
interface ThemeBubbleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(themes: ArrayList<ThemeEntity>)

    @Query("SELECT * FROM im_theme_bubble")
    fun findAll(): List<ThemeEntity>?
}
