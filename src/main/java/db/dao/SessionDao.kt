/*
 * Declares session-table operations on top of BaseDao for HSessionEntity: name and title reads and
 * updates, sorted, recent, paged and filtered list queries, counts by type or state, per-field
 * updates, bulk deletes by tags, keys, type, ids or user ids, and a joined query that yields
 * SessionSummary rows. renameSession is the only method here without a return value.
 */
package db.dao

import com.velvatra.hermes.db.entity.HSessionEntity
import app.db.model.SessionSummary

interface SessionDao : BaseDao<HSessionEntity> {

    fun getSessionName(sessionId: String): String?

    fun renameSession(sessionId: String, displayName: String)

    fun updateSession(
        sessionId: String,
        displayName: String?,
        sessionAvatar: String?,
        time: Long,
        extra: String?
    ): Int

    fun getDisplayName(sessionId: String): String?

    fun updateTitle(sessionId: String, state: String?, sessionAvatar: String?) : Int

    /**
     * queryAllSorted and queryAll(limit) return MutableList, whose type lets callers modify the
     * result; the other list queries return read-only List.
     */
    fun queryAllSorted(): MutableList<HSessionEntity?>?

    fun queryAllSessions(): List<HSessionEntity?>?

    fun queryRecent(
        type: Int,
        state: Int,
        time: Long,
        limit: Int
    ):List<HSessionEntity?>?

    fun queryByTypeList(type: Int, flag: Boolean, limit: Int) : List<HSessionEntity?>?

    fun countByType(userId: String): Int

    fun countInvalid(state: Int): Int

    fun countByTypeAndState(type: Int, state: Int): Int

    fun updateState(sessionId: String, state: Int): Int

    fun updateSessionType(sessionId: String, type: Int): Int

    fun updateCustomTop(sessionId: String, customTop: Int): Int

    /**
     * Types arrive as an IntArray and keys as a Set, so duplicate keys collapse before the call.
     */
    fun updateFlags(types: IntArray, keys: Set<String?>, flag: Boolean): Int

    fun deleteByTags(taskKeys: List<String?>, tag: Int): Int

    fun deleteByKeys(taskKeys: List<String?>): Int

    fun deleteByType(type: Int): Int

    fun findById(sessionId: String): HSessionEntity?

    fun queryByIds(sessionIds: List<String?>): List<HSessionEntity?>?

    fun countAll(): Int

    fun queryWithUsers(keys: List<String?>): List<SessionSummary?>?

    fun deleteByIds(vararg sessions: String): Int

    fun deleteByUserIds(vararg userIds: String): Int

    fun queryAll(limit: Int): MutableList<HSessionEntity?>?

    fun findFirstByType(sessionType: Int): HSessionEntity?

    fun findByKey(displayName: String): HSessionEntity?

    fun countByPair(userId: String, customTop: String?): Int

    fun queryByState(state: Int): List<HSessionEntity?>?

}
