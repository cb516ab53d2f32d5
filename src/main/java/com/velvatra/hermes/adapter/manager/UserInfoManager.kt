/*
 * Keeps a local user-info store in step with the IM layer. Query methods read rows from the DAO,
 * convert them with SessionConverter and report them to a SelectUserInfoCallback, and setter
 * methods write one field straight through. updateUserInfo merges incoming HMUserInfo objects into
 * stored rows and keeps only the new or changed ones. It then passes them to notifyGroupListeners,
 * which inserts them and sends each group's users to the listener registered under that group's
 * key. Most operations are suspend functions; the notify path is marked for worker threads.
 */
package com.velvatra.hermes.adapter.manager

import androidx.annotation.WorkerThread
import app.session.ImSessionHub
import app.session.SessionConverter
import app.session.sync.SelectUserInfoCallback
import app.session.sync.UserInfoDeleteCallback
import com.velvatra.hermes.adapter.entity.HMUserInfo
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HUserInfoEntity
import com.velvatra.imservice.model.IMUserInfo
import im.listener.UserInfoUpdater
import im.merge.applyUserInfoChanges
import im.message.getUserIds
import im.message.getUserInfoById

class UserInfoManager(connectionAdapter: ImSessionHub) {

    private val userInfoDao = HDBHelper.userInfoDao()
    /**
     * Created on first access. notifyGroupListeners looks listeners up here by the keys that
     * SessionConverter.toParentMap produces.
     */
    private val groupUserInfoChangeListeners: HashMap<String, UserInfoUpdater> by lazy {
        HashMap<String, UserInfoUpdater>()
    }

    @WorkerThread
    fun onUserInfoChanged(vararg sserInfos: HUserInfoEntity) {
    }

    // Stores the entities, then hands each group's changed users to the listener registered for that group.
    @WorkerThread
    fun notifyGroupListeners(vararg userInfos: HUserInfoEntity) {
        if (userInfos.isNotEmpty()) {
            // The rows are written before any listener is called, so the store already holds them
            // during dispatch. An empty call skips both the insert and the dispatch.
            userInfoDao.insert(*userInfos)
            // If the converter returns null, the rows stay inserted but no listener is notified.
            val userInfoMaps = SessionConverter.toParentMap(userInfos)
            val entrySet = userInfoMaps?.entries?.iterator()
            entrySet?.let { set ->
                while (set.hasNext()) {
                    val (key, value) = set.next()
                    // A key with no registered listener is skipped, and its users are still
                    // stored.
                    val listener = groupUserInfoChangeListeners[key]
                    listener?.let { it.updateUserInfos(*SessionConverter.toHMUserInfoList(value).toTypedArray()) }
                }
            }
        }
    }

    suspend fun deleteUserInfo(
        ids: Array<String>,
        callback: UserInfoDeleteCallback?
    ) {
        userInfoDao.deleteUsers(*ids)
        // The callback is told true with an empty array once deleteUsers returns. A DAO exception
        // escapes before the callback runs.
        callback?.let { it.onUserInfoDeleteCallback(true, arrayOf<String>()) }
    }

    suspend fun selectAllGroupUserInfo(
        groupId: String,
        callback: SelectUserInfoCallback
    ) {
        // A null DAO result reaches the callback as a null list, still flagged true. The other
        // select methods behave the same way.
        val result = userInfoDao.getUsersByGroupId(groupId)
        callback.onSelectUserInfoCallback(
            true,
            result?.let { SessionConverter.toHMUserInfoList(result) }
        )
    }

    suspend fun selectAllUserInfo(callback: SelectUserInfoCallback) {
        val result = userInfoDao.getAllUsers()
        callback.onSelectUserInfoCallback(
            true,
            result?.let { SessionConverter.toHMUserInfoList(result) }
        )
    }

    suspend fun selectFriend(callback: SelectUserInfoCallback) {
        val result = userInfoDao.getFriends()
        callback.onSelectUserInfoCallback(
            true,
            result?.let { SessionConverter.toHMUserInfoList(result) }
        )
    }

    suspend fun selectGroupUserInfoByRole(
        groupId: String,
        role: Int,
        callback: SelectUserInfoCallback
    ) {
        val result = userInfoDao.getGroupMembersByRole(groupId, role)
        callback.onSelectUserInfoCallback(
            true,
            result?.let { SessionConverter.toHMUserInfoList(result) }
        )
    }

    suspend fun selectUserInfo(
        id: String,
        callback: SelectUserInfoCallback
    ) {
        // The single id goes to the vararg lookup that updateUserInfo also uses for batches.
        val result = userInfoDao.getUsersByIds(id)
        callback.onSelectUserInfoCallback(
            true,
            result?.let { SessionConverter.toHMUserInfoList(result) }
        )
    }

    suspend fun setIsFriend(
        accId: String,
        isFriend: Boolean
    ) {
        userInfoDao.updateIsFriend(accId, isFriend)
    }

    suspend fun setNoDisturbStatus(
        id: String,
        isNoDisturb: Boolean
    ) {
        userInfoDao.updateIsNoDisturb(id, isNoDisturb)
    }

    suspend fun updateAge(
        accId: String,
        age: Int
    ) {
        userInfoDao.updateAge(accId, age)
    }

    suspend fun updateExtInfo(
        id: String,
        ext: String
    ) {
        userInfoDao.updateExt(id, ext)
    }

    suspend fun updateGroupMemberRole(
        groupId: String,
        accId: String,
        groupMemberRole: Int
    ) {
        // Group member rows are addressed by the id that groupMemberId builds from the group and
        // account ids, not by accId alone.
        userInfoDao.updateGroupMemberRole(HUserInfoEntity.groupMemberId(groupId, accId), groupMemberRole)
    }


    suspend fun updateGroupMemberVersion(
        groupId: String,
        accId: String,
        groupMemberVersion: Int
    ) {
        userInfoDao.updateGroupMemberVersion(HUserInfoEntity.groupMemberId(groupId, accId), groupMemberVersion)
    }

    suspend fun updateUserInfo(userInfos: Array<IMUserInfo>) {
        // If this returns null, the whole update is a no-op.
        val userIds = userInfos.getUserIds()
        userIds?.let {
            // Null ids are dropped, and one query fetches every stored row for the batch.
            val userInfoEntityArray = userInfoDao.getUsersByIds(*userIds.filterNotNull().toTypedArray())
            val tempList: MutableList<HUserInfoEntity> = ArrayList()
            // Elements that are not HMUserInfo are ignored. For example, with two incoming users,
            // one stored and unchanged and one unknown, only the unknown one reaches tempList.
            userInfos.forEach {
                (it as? HMUserInfo)?.let { info ->
                    val userInfoEntity =
                        userInfoEntityArray?.let { list -> list.getUserInfoById(info.userInfoEntity.id) }
                    // A stored user is kept only when the incoming info changed it; unknown users are taken as given.
                    val validUserInfoEntity = when (userInfoEntity){
                        null -> {
                            info.userInfoEntity
                        }
                        else -> {
                            if (applyUserInfoChanges(userInfoEntity, info)) {
                                userInfoEntity
                            } else {
                               null
                            }
                        }
                    }
                    validUserInfoEntity?.let { entity ->
                        tempList.add(entity)
                    }
                }
            }
            // When nothing changed, nothing is written and no listener runs.
            if (tempList.isNotEmpty()) {
                // This is the only write in this path: merged stored rows and brand-new rows are
                // saved through notifyGroupListeners' insert.
                notifyGroupListeners(*tempList.toTypedArray())
                onUserInfoChanged(*tempList.toTypedArray())
            }
        }
    }

    suspend fun updateUserVersion(
        accId: String,
        userVersion: Int
    ) {
        userInfoDao.updateUserVersion(accId, userVersion)
    }

}
