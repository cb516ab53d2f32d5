/*
 * Room DAO that keeps the im_egg list and an im_egg_version row; replaceAll swaps the whole egg
 * list inside one transaction.
 */
package im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bx.im.data.IMEgg
import com.bx.im.data.IMEggVersion
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

@Dao
interface EggDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(eggs: List<IMEgg>)

    @Query("SELECT * FROM im_egg")
    fun findAll(): List<IMEgg>?

    @Transaction
    fun replaceAll(eggs: List<IMEgg>) {
        // When the dispatcher reports the call as supported, the method returns before any delete
        // or insert runs.
        if (PatchDispatcher.dispatch(arrayOf(this, eggs), null, true, 723, 0).isSupported) {
            return
        }
        AppMethodBeat.i(146784)
        // Clearing first and then inserting under @Transaction means a failure in insertAll rolls
        // back the delete as well; an empty list leaves the table empty.
        deleteAll()
        insertAll(eggs)
        AppMethodBeat.o(146784)
    }

    @Query("DELETE FROM im_egg")
    fun deleteAll()

    /**
     * Reads only the row whose _id is 0, and returns null when there is no such row.
     */
    @Query("SELECT * FROM im_egg_version WHERE `_id` = 0 limit 1")
    fun findVersion(): IMEggVersion?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVersion(eggs: IMEggVersion)
}
