/*
 * Room DAO over ypp_analytictable: a batch insert that replaces conflicting rows, plus select,
 * delete and count of the rows whose createTime is below a given string.
 */
package analytics.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvatra.yppanalytic.sdk.cache.room.AnalyticRoomBean;

import java.util.List;

@Dao
public interface AnalyticDao {
    @Query("SELECT * FROM ypp_analytictable where createTime < :createTime")
    List<AnalyticRoomBean> queryOlderThan(String createTime);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AnalyticRoomBean> analyticRoomBeans);

    @Query("DELETE FROM ypp_analytictable WHERE createTime < :createTime")
    int deleteOlderThan(String createTime);

    /**
     * Counts only the rows with a non-null num.
     */
    @Query("SELECT COUNT(num) FROM ypp_analytictable where createTime < :createTime")
    int countOlderThan(String createTime);
}
