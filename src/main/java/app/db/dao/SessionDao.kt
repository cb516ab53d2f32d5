/*
 * Room DAO for the sessions table: unread totals, pinned and grouped listings, and per-column
 * updates. Sessions are removed by setting isDelete=1, and the listings also skip sessionType -1.
 * parentSetType groups sessions, and only group 0 is counted by getTotalUnreadCount. Guarded
 * updates such as updateTop compare against the current value, so their count reflects only rows
 * that changed.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.velvatra.hermes.db.entity.HSessionEntity

import app.db.model.SessionSummary

@Dao
interface SessionDao : BaseDao<HSessionEntity> {
    /**
     * When no row matches, SQL SUM yields NULL rather than 0.
     */
    @Query("select sum(unreadCount) from sessions where isDelete = 0 and parentSetType=0 and isFreeOfDisturb=0")
    fun getTotalUnreadCount(): Int

    /**
     * An empty excludeSessionIds becomes NOT IN (), which SQLite treats as true, so nothing is
     * excluded. Unlike the next query, no-disturb sessions are counted here.
     */
    @Query("select sum(unreadCount) from sessions where parentSetType not in (:parentSetTypes) and sessionId not in (:excludeSessionIds) and isDelete = 0")
    fun getUnreadCountExcluding(parentSetTypes: IntArray, excludeSessionIds: Set<String>): Int

    @Query("select sum(unreadCount) from sessions where parentSetType not in (:parentSetTypes) and sessionId not in (:excludeSessionIds) and isDelete = 0 and isFreeOfDisturb = :isNoDisturb")
    fun getUnreadCountExcludingByFreeOfDisturb(parentSetTypes: IntArray, excludeSessionIds: Set<String>, isNoDisturb: Int): Int

    @Query("select * from sessions where sessionId=:sessionId")
    fun getSession(sessionId: String): HSessionEntity?

    @Query("select * from sessions where sessionId=:sessionId and isDelete = 0")
    fun getActiveSession(sessionId: String): HSessionEntity?

    @Query("select * from sessions where sessionId in (:sessionIds) and isDelete = 0")
    fun getSessionsByIds(sessionIds: List<String>): MutableList<HSessionEntity>?

    @Query("select sessionId, parentSetType from sessions where sessionId in (:sessionIds) and isDelete = 0")
    fun getSessionSummaries(sessionIds: List<String>): MutableList<SessionSummary>?

    @Query("select * from sessions where isDelete=0 and sessionType != -1 order by lastMsgTimestamp desc")
    fun getSessions(): MutableList<HSessionEntity>?

    @Query("select * from sessions where setType = :setType and isDelete = 0")
    fun getSessionsBySetType(setType: Int): MutableList<HSessionEntity>?

    @Query("select * from sessions where isFreeOfDisturb = 1")
    fun getFreeOfDisturbSessions(): MutableList<HSessionEntity>?

    @Query("update sessions set lastMsgId =:msgId, lastContent=:msgContent where sessionId=:sessionId")
    fun updateLastMsg(sessionId: String, msgId: String?, msgContent:String?): Int

    /**
     * isTop is a Boolean here and an Int in the next query; Room binds a Boolean as 0 or 1, so
     * both match the same rows. The next query pages with a strict < anchor, so sessions with
     * exactly the anchor timestamp are not returned.
     */
    @Query("select * from sessions where isDelete=0 and sessionType != -1 and parentSetType=:parentSetType and isTop=:isTop order by lastMsgTimestamp desc limit:limit")
    fun getTopSessions(parentSetType: Int, isTop: Boolean, limit: Int): MutableList<HSessionEntity>?

    @Query("select * from sessions where isDelete=0 and sessionType != -1 and parentSetType=:parentSetType and isTop=:isTop and lastMsgTimestamp < :anchor order by lastMsgTimestamp desc limit:limit")
    fun getTopSessionsBefore(parentSetType: Int, isTop: Int, anchor: Long, limit: Int): MutableList<HSessionEntity>?

    @Query("update sessions set isTop=:top where sessionId=:sessionId and isTop !=:top")
    fun updateTop(sessionId: String, top: Int): Int

    @Query("update sessions set isTop=:top where sessionId in (:sessionIds) and isTop !=:top")
    fun updateTopBySessionIds(sessionIds: List<String>, top: Int): Int

    /**
     * Returns 0 when the session already has this value or does not exist.
     */
    @Query("update sessions set isFreeOfDisturb=:isNoDisturb  where sessionId=:sessionId and isFreeOfDisturb != :isNoDisturb")
    fun updateFreeOfDisturb(sessionId: String, isNoDisturb: Int): Int

    /**
     * There is no guard on the old value, so an existing row counts as updated even if
     * parentSetType is unchanged.
     */
    @Query("update sessions set parentSetType=:parentSetType where sessionId=:sessionId")
    fun updateParentSetType(sessionId: String, parentSetType: Int): Int

    @Query("update sessions set unreadCount = 0 where sessionId in(:sessionIds) and unreadCount != 0")
    fun clearUnreadCount(vararg sessionIds: String): Int

    /**
     * Clears unread counts in the group without an isDelete filter, so deleted sessions are
     * cleared as well.
     */
    @Query("update sessions set unreadCount = 0  where parentSetType=:parentSetType and unreadCount != 0")
    fun clearUnreadByParentSetType(parentSetType: Int): Int

    /**
     * Unlike the listings, this does not skip sessionType -1.
     */
    @Query("select *from sessions where parentSetType = :parentSetType and isDelete = 0 order by lastMsgTimestamp desc limit 1")
    fun getLatestSessionByParentSetType(parentSetType: Int): HSessionEntity?

    @Query("select * from sessions where isDelete=0 and sessionType != -1 and parentSetType=:parentSetType and unreadCount != 0 order by lastMsgTimestamp desc")
    fun getUnreadSessionsByParentSetType(parentSetType: Int): MutableList<HSessionEntity>?

    @Query("select sum(unreadCount) from sessions where parentSetType == :parentSetType and isDelete = 0 and isFreeOfDisturb=0")
    fun getUnreadCountByParentSetType(parentSetType: Int): Int

    /**
     * Same statement as deleteSessions, taking a List instead of varargs. Neither touches
     * messages; MessageDao.deleteMessagesBySessionIds marks those separately.
     */
    @Query("update sessions set isDelete = 1 where sessionId in (:sessionIds)")
    fun markSessionsDeleted(sessionIds: List<String>): Int

    @Query("update sessions set isDelete = 1 where sessionId in (:sessionIds)")
    fun deleteSessions(vararg sessionIds: String): Int

    /**
     * Overwrites all four columns; a null argument writes NULL rather than keeping the stored
     * value.
     */
    @Query("update sessions set name=:name, avatar=:avatar, version=:version, ext=:ext where sessionId=:sessionId")
    fun updateSessionInfo(sessionId: String, name: String?, avatar: String?, version: Long, ext: String?): Int

    /**
     * Returns nothing, so callers cannot tell whether the session exists.
     */
    @Query("update sessions set draft=:draft where sessionId=:sessionId")
    fun updateDraft(sessionId: String, draft: String)

    @Query("update sessions set teamAtMsg=:teamAtMsg where sessionId=:sessionId")
    fun updateTeamAtMsg(sessionId: String, teamAtMsg: String?): Int

    @Query("select teamAtMsg from sessions where sessionId=:sessionId")
    fun getTeamAtMsg(sessionId: String): String?

    @Query("select isFreeOfDisturb from sessions where sessionId =:sessionId")
    fun getFreeOfDisturb(sessionId: String): Int

    @Query("select draft from sessions where sessionId =:sessionId")
    fun getDraft(sessionId: String): String?

    @Query("update sessions set lastMsgSendState=:targetMsgSendStatus where lastMsgSendState=:msgSendStatus")
    fun updateLastMsgSendState(targetMsgSendStatus: Int, msgSendStatus: Int): Int
}
