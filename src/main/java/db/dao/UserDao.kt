/*
 * Declares user-table operations on top of BaseDao for HUserInfoEntity: counts and list queries by
 * account, tag id or status, bulk lookups and deletes by vararg accounts, and single-field updates
 * keyed by account that return an Int.
 */
package db.dao

import com.velvatra.hermes.db.entity.HUserInfoEntity

interface UserDao : BaseDao<HUserInfoEntity> {

    fun countByAccount(account: String, friendTag: Int): Int

    fun queryByRoomAndRole(specialTagId: String, status: Int): List<HUserInfoEntity?>?

    fun queryOnlineUsers(specialTagId: String): List<HUserInfoEntity?>?

    fun queryAllUsers(): List<HUserInfoEntity?>?

    fun queryByIds(vararg accounts: String): List<HUserInfoEntity?>?

    fun queryCachedUsers(): List<HUserInfoEntity?>?

    fun deleteByIds(vararg accounts: String): Int

    fun updateNickname(account: String, alias: String?): Int


    fun updateOnline(account: String, status: Int): Int


    fun updateRole(account: String, isInvite: Int): Int


    fun countByRoleLevel(specialTagId: String, status: Int): Int


    /**
     * The muted and friend flags take Boolean, while the online status and role updates take Int.
     */
    fun updateMuted(account: String, muted: Boolean): Int

    fun updateFriendFlag(account: String, isFriend: Boolean): Int

}
