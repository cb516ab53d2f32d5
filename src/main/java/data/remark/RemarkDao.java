/*
 * Declares the Room queries for the remark table: whole-table and single-row reads delivered as
 * LiveData, a synchronous lookup by token, inserts that replace on conflict, and a delete of every
 * row.
 */
package data.remark;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.mt.aboutme.database.entity.RemarkEntity;

import java.util.List;

@Dao
public interface RemarkDao {

    @Query("SELECT * FROM remark")
    LiveData<List<RemarkEntity>> getAllRemarks();

    @Query("SELECT * FROM remark ORDER BY uid DESC LIMIT 1")
    LiveData<RemarkEntity> getLatestRemark();

    @Query("SELECT * FROM remark where token = :token")
    RemarkEntity findByToken(String token);

    @Insert(onConflict = REPLACE)
    void insert(RemarkEntity... entity);

    @Query("DELETE FROM remark")
    void deleteAll();

    @Insert(onConflict = REPLACE)
    void insertAll(List<RemarkEntity> entity);

}
