package commdao;

import com.bx.baseim.commdb.table.CommInfoEntity;

import java.util.Collections;
import java.util.List;

/**
 * Access to the comm_info table of the IM common database. A row's primary key joins its type and
 * key, so the same key may be stored under several types.
 */
public interface CommDao {

    List insertAll(Object[] items);

    List<Long> insertList(List<? extends CommInfoEntity> beans);

    int deleteByPrimaryKey(String key);

    List<CommInfoEntity> queryByTypes(String... types);

    /** Stores data under type and key, replacing what was stored there. */
    default void save(String type, String key, String data) {
        CommInfoEntity entity = new CommInfoEntity(type + "_" + key, type, key);
        entity.setData(data);
        insertList(Collections.singletonList(entity));
    }

    /** Deletes what was stored under type and key. */
    default void remove(String type, String key) {
        deleteByPrimaryKey(type + "_" + key);
    }
}
