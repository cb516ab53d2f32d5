package commdao;

import com.bx.baseim.commdb.table.UserInfoEntity;

import java.util.List;

/**
 * Access to the user_info table of the IM common database.
 */
public interface UserDao {

    List<Long> insertList(List<? extends UserInfoEntity> beans);

    List<UserInfoEntity> queryByUids(String... uids);
}
