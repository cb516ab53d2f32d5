/*
 * Room DAO for the messages table that updates send, read and attachment state, moves a
 * conversation to a new session id, and pages a session's messages newest first. Removal runs in
 * two steps: the delete methods mark rows with isDelete=1, and deleteExpiredMessages later purges
 * only marked rows at or before a cutoff. deleteMessagesBefore drops rows outright. Most reads
 * filter isDelete=0; getLatestMessage and getMessageInSession do not, so they can return marked
 * rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.velvatra.hermes.db.entity.HMessageEntity

@Dao
interface MessageDao:BaseDao<HMessageEntity> {
    /**
     * The != guard skips rows already in the target state, so the returned count covers only real
     * changes, and 0 also means the message was already in that state.
     */
    @Query("update messages set msgSendState=:msgSendState where sessionId =:sessionId and msgId=:msgId and msgSendState != :msgSendState")
    fun updateMsgSendState(sessionId: String, msgId: String,msgSendState: Int):Int

    @Query("update messages set msgSendState=:msgSendState where msgId=:msgId and msgSendState != :msgSendState")
    fun updateMsgSendStateByMsgId(msgId: String,msgSendState: Int):Int

    /**
     * Bulk transition across all sessions: every message whose state equals msgSendStatus gets
     * targetMsgSendStatus. SessionDao.updateLastMsgSendState does the same for session rows.
     */
    @Query("update messages set msgSendState=:targetMsgSendStatus where msgSendState=:msgSendStatus")
    fun updateMsgSendStateByStatus(targetMsgSendStatus: Int,msgSendStatus: Int):Int

    /**
     * Marks as read every message in the session from fromAccId that has msgSendState 1 and was
     * sent at or before readTime. With readTime 1000, messages at 900 and 1000 change and one at
     * 1001 stays. Returns no count.
     */
    @Query("update messages set msgReadState=1 where sessionId =:sessionId and msgSendTimestamp<=:readTime and msgReadState != 1 and msgSendState==1 and fromAccId==:fromAccId")
    fun markMessagesRead(sessionId: String,fromAccId:String,readTime:Long):Unit

    @Query("update messages set msgReadState=:msgReadState where sessionId =:sessionId and msgId=:msgId and msgReadState != :msgReadState")
    fun updateMsgReadState(sessionId: String, msgId: String,msgReadState:Int):Int

    @Query("update messages set msgContent=:content where sessionId =:sessionId and msgId=:msgId")
    fun updateMsgContent(sessionId: String, msgId: String, content:String?):Int

    @Query("update messages set attachStatus=:state where sessionId=:sessionId and msgId=:msgId")
    fun updateAttachStatus(sessionId: String, msgId: String, state: Int):Int

    @Query("update messages set attachmentState=:attachmentState where sessionId =:sessionId and msgId=:msgId ")
    fun updateAttachmentState(sessionId: String, msgId: String, attachmentState: Int):Int

    @Query("update messages set isFirstMsg=:isFirstMsg where sessionId=:sessionId and msgId=:msgId")
    fun updateIsFirstMsg(sessionId: String, msgId: String, isFirstMsg: Boolean):Int

    /**
     * Moves all rows of oldSessionId under newSessionId. fromAccId changes only where it equals
     * oldFromAccId, so other senders keep theirs.
     */
    @Query("update messages set sessionId = :newSessionId , fromAccId = case when fromAccId=:oldFromAccId then :newFromAccId else fromAccId end where sessionId = :oldSessionId ")
    fun updateSessionIdAndFromAccId(newSessionId:String, oldFromAccId:String, newFromAccId:String,oldSessionId:String):Int

    @Query("select * from messages where sessionId=:sessionId order by msgSendTimestamp desc limit 1")
    fun getLatestMessage(sessionId: String): HMessageEntity?

    @Query("select * from messages where sessionId=:sessionId and isDelete=0 order by msgSendTimestamp desc limit 1")
    fun getLatestValidMessage(sessionId: String): HMessageEntity?

    @Query("select *from messages where sessionId=:sessionId and msgId=:msgId")
    fun getMessageInSession(sessionId: String?, msgId: String): HMessageEntity?

    @Query("select *from messages where sessionId=:sessionId and msgId=:msgId and isDelete=0")
    fun getMessageBySessionAndId(sessionId: String?, msgId: String): HMessageEntity?

    @Query("select *from messages where msgId=:msgId and isDelete=0")
    fun getMessage(msgId: String): HMessageEntity?

    @Query("select count(*) from messages")
    fun getMessageCount(): Int

    /**
     * The <= bound returns the anchor message itself. getMessagesBeforeExcluding drops it by id,
     * though other messages sharing its timestamp still come back.
     */
    @Query("select *from messages where sessionId=:sessionId and msgSendTimestamp <= :msgSendTime and isDelete=0 order by msgSendTimestamp desc limit :limit")
    fun getMessagesBefore(sessionId: String, msgSendTime: Long, limit: Int): MutableList<HMessageEntity>?

    @Query("select *from messages where sessionId=:sessionId and msgSendTimestamp <= :msgSendTime and msgId !=:lastMsgId and isDelete=0 order by msgSendTimestamp desc limit :limit")
    fun getMessagesBeforeExcluding(sessionId: String, lastMsgId: String, msgSendTime: Long, limit: Int): MutableList<HMessageEntity>?

    @Query("select *from messages where sessionId=:sessionId and isDelete=0 order by msgSendTimestamp desc limit :limit")
    fun getRecentMessages(sessionId: String, limit: Int): MutableList<HMessageEntity>?

    @Query("select *from messages where sessionId=:sessionId and msgType=:msgType and isDelete=0 order by msgSendTimestamp asc")
    fun getMessagesByType(sessionId: String, msgType: Int): MutableList<HMessageEntity>?

    @Query("update messages set isDelete=1 where sessionId =:sessionId and msgId in (:msgIds) and isDelete=0")
    fun deleteMessagesByIds(sessionId: String, vararg msgIds: String):Int

    @Query("update messages set isDelete=1 where sessionId in (:sessionIds) and isDelete=0")
    fun deleteMessagesBySessionIds(sessionIds: List<String>):Int

    /**
     * Hard delete of every message at or before time in the session, marked or not.
     */
    @Query("delete from messages where sessionId=:sessionId and msgSendTimestamp<=:time")
    fun deleteMessagesBefore(sessionId: String, time: Long):Int

    @Query("delete from messages where isDelete=1 and msgSendTimestamp<=:expireTime")
    fun deleteExpiredMessages(expireTime: Long):Int
}
