/*
 * Declares message-table operations on top of BaseDao for HMessageEntity: counts by sender,
 * session or status, session-scoped list queries with limits, single lookups by id, message id or
 * uuid, targeted field updates, and deletes by ids or before a given id. Apart from markReadUntil,
 * every method here returns a value, with nullable results for the lookups and lists.
 */
package db.dao

import com.velvatra.hermes.db.entity.HMessageEntity

/**
 * 消息表操作
 */
interface MessageDao : BaseDao<HMessageEntity> {

    fun countByFields(
        sender: String,
        receiver: String,
        status: String,
        type: String
    ): Int

    /**
     * sessionId is nullable here but not in countBySessionStatus, which takes the same three
     * parameters.
     */
    fun countBySession(
        sessionId: String?,
        peerId: String,
        status: Int
    ): Int

    fun countBySessionStatus(
        sessionId: String,
        peerId: String,
        status: Int
    ): Int

    fun updateCustomStatus(
        sessionId: String,
        peerId: String,
        customStatus: Int
    ): Int

    fun findLastMessage(
        sessionId: String?,
        peerId: String
    ): HMessageEntity?

    fun queryBetween(
        sessionId: String,
        peerId: String,
        tableId: Long,
        limit: Int
    ): List<HMessageEntity?>?

    fun queryByUpdated(
        sessionId: String,
        sent: Long,
        limit: Int
    ): List<HMessageEntity?>?

    fun queryBySessionType(
        sessionId: String,
        type: Int
    ): List<HMessageEntity?>?

    fun findByMsgId(msgId: String): HMessageEntity?

    fun findByUuid(uuid: String): HMessageEntity?

    fun countByStatus(status: Int, type: Int): Int

    fun findById(id: String): HMessageEntity?

    fun deleteByIds(ids: List<String?>): Int

    fun deleteBySessionAndIds(sessionId: String, vararg tableIds: String?): Int

    /**
     * Position arguments here and in deleteBefore are Long, while findById and deleteByIds take
     * String ids.
     */
    fun deleteBySessionBefore(sessionId: String, tableId: Long): Int

    fun deleteBefore(id: Long): Int

    fun countAll(): Int

    fun findByIdAndSender(id:String?,sender:String): HMessageEntity?

    fun markReadUntil(sessionId: String, peerId: String, time: Long)


    fun updateByKeys(id: String, peerId: String, json: String?) : Int

    fun updateFlag(id: String, peerId: String, flag: Boolean): Int

    fun updateStatusBySession(sessionId: String, peerId: String, status: Int) : Int

    /**
     * Unlike the other list queries in this interface, this one declares its elements non-null.
     */
    fun queryPendingMessages(sessionId: String, status: Int): List<HMessageEntity>?


}
