/*
 * Room DAO for user_info that lists users by id, groupId, role or friend flag and updates single
 * columns. Some updates match on id and others on accId.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.velvatra.hermes.db.entity.HUserInfoEntity

@Dao
interface UserInfoDao : BaseDao<HUserInfoEntity> {

    @Query("select * from user_info")
    fun getAllUsers(): MutableList<HUserInfoEntity>?

    @Query("select * from user_info where id in(:ids)")
    fun getUsersByIds(vararg ids: String): MutableList<HUserInfoEntity>?

    @Query("select * from user_info where groupId=:groupId")
    fun getUsersByGroupId(groupId: String): MutableList<HUserInfoEntity>?

    @Query("update user_info set groupMemberVersion=:groupMemberVersion where id=:id")
    fun updateGroupMemberVersion(id: String, groupMemberVersion: Int): Int

    /**
     * Room stores a true Boolean isFriend as 1, which this filter relies on.
     */
    @Query("select * from user_info where isFriend=1")
    fun getFriends(): MutableList<HUserInfoEntity>?

    @Query("update user_info set ext=:ext where id=:id")
    fun updateExt(id: String, ext: String?): Int

    /**
     * Matches on accId rather than id, so every row sharing that accId is updated; isFriend is
     * bound as 0 or 1.
     */
    @Query("update user_info set isFriend=:isFriend where accId=:accId")
    fun updateIsFriend(accId: String, isFriend: Boolean): Int

    @Query("update user_info set age=:age where accId=:accId")
    fun updateAge(accId: String, age: Int): Int

    @Query("update user_info set isNoDisturb=:isNoDisturb where id=:id")
    fun updateIsNoDisturb(id: String, isNoDisturb: Boolean): Int

    @Query("select * from user_info where groupId=:groupId and groupMemberRole=:role")
    fun getGroupMembersByRole(groupId: String, role: Int): MutableList<HUserInfoEntity>?

    @Query("update user_info set groupMemberRole=:groupMemberRole where id=:id")
    fun updateGroupMemberRole(id: String, groupMemberRole: Int): Int

    /**
     * Soft delete only. None of the reads here filter isDelete, so marked users still come back.
     */
    @Query("update user_info set isDelete = 1 where id in(:ids)")
    fun deleteUsers(vararg ids: String): Int

    @Query("update user_info set userVersion=:userVersion where accId=:accId")
    fun updateUserVersion(accId: String, userVersion: Int): Int

}
