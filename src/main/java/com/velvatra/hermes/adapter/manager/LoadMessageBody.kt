/*
 * Loads a page of up to limit messages for a session and hands it to LoadMsgCallback. The page is
 * either the newest messages, when endTime is 0, or those before endTime. Any local rows found go
 * to syncMessagesWithBookmark, whose LoadMessageSyncCallback finishes the request; a lone row
 * marked as the first message is returned directly. With no local rows, a first-page load replies
 * with null and may start offline sync. An older-page load fetches from the network unless
 * endMsgId is already the first message.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import app.session.SessionConverter
import app.session.sync.LoadMsgCallback
import app.hermes.log.HermesLogger
import im.message.removeMessage
import channel.state.ConnectEvent
import channel.state.HeartbeatEvent

/**
 * 加载消息
 */
internal fun MessageManager.loadMessageBody(
    endTime: Long, sessionId: String, limit: Int,
    loadMsgListener: LoadMsgCallback, endMsgId: String?, imSessionType: Int
) {
    AppMethodBeat.i(69188);
    // endTime 0 selects the first page, taken from the newest local rows.
    val loadFromDb = 0L == endTime
    val queryList = if (loadFromDb) {
        messageControl.getRecentMessages(sessionId, limit)
    } else {
        messageControl.getMessagesBefore(sessionId, endTime, limit)
    }
    if (queryList?.isNotEmpty() == true) {
        // 只查到最早的一条消息时，直接返回结果
        if (queryList.size == 1 && queryList.last().isFirstMsg()) {
            // Drops endMsgId from the list so the anchor message the caller already holds is not
            // returned again.
            val msgList = SessionConverter.toHMMessageList(queryList.removeMessage(endMsgId))
            loadMsgListener.onLoadMsgCallback(true, msgList)
            AppMethodBeat.o(69188);
            return
        }
        messageManagerHelper.syncMessagesWithBookmark(
            sessionId,
            imSessionType,
            queryList,
            LoadMessageSyncCallback(
                this,
                sessionId,
                imSessionType,
                endTime,
                endMsgId,
                limit,
                loadMsgListener,
                queryList
            )
        )
    } else {
        if (loadFromDb) {
            // Replies at once with null; the sync-state check below only starts offline sync or
            // logs, and never calls the listener.
            loadMsgListener.onLoadMsgCallback(true, null)
            val connectStatus =
                connectionAdapter.sessionCenter.sessionSyncCenter.getSyncState()
            when (connectStatus) {
                is ConnectEvent -> {
                    connectionAdapter.sessionCenter.sessionSyncCenter.startOfflineSync("loadMessage")
                }
                is HeartbeatEvent -> {
                    HermesLogger.error(logTag, "msg 同步中，请稍后再试")
                }
                else -> {
                    HermesLogger.info(logTag, "msg state = ${connectStatus}")
                }
            }
        } else {
            // 本地数据库第一条消息为最早的记录,不再从网络获取
            if (endMsgId != null && messageControl.getMessage(endMsgId)?.isFirstMsg() == true) {
                loadMsgListener.onLoadMsgCallback(true, null)
            } else {
                loadMessageFromNet(
                    sessionId,
                    imSessionType,
                    endMsgId ?: "",
                    0L,
                    endTimestamp = endTime,
                    limit = limit,
                    loadMsgListener = loadMsgListener
                )
            }
        }
    }
    AppMethodBeat.o(69188);
}
