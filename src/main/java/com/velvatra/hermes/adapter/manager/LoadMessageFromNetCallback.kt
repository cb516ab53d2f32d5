/*
 * Handles the result of a network message sync. When the sync has reached the end, it flags the
 * first message and, in the background, saves the first-message flag. On an initial load it
 * records the last message as last read and saves the list. Finally it converts the messages and
 * passes them on together with the sync flag.
 */
package com.velvatra.hermes.adapter.manager

import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.entity.HMessageEntity
import im.message.removeMessage
import app.session.SessionConverter
import kotlinx.coroutines.launch
import app.session.sync.LoadMsgCallback
import sync.MessageSyncCallback

class LoadMessageFromNetCallback(
    private val messageManager: MessageManager,
    private val sessionId: String?,
    private val peerId: String,
    private val time: Long,
    private val callback: LoadMsgCallback
) : MessageSyncCallback {

    override fun onSynced(isSyncSuccess: Boolean, msgList: List<HMessageEntity>?, isEnd: Boolean) {
        if (isEnd) {
            // 标记第一条消息
            msgList?.firstOrNull()?.apply {
                // Inside this branch isEnd is true, so the first message is always flagged.
                isFirstMsg = isEnd
            }
            sessionId?.also {
                // This update is launched without waiting, so the callback below may fire before
                // it finishes.
                CoroutinePool.scope.launch {
                    messageManager.getMessageControlOf().let {
                        it.updateIsFirstMsg(peerId, sessionId, true)
                    }
                }
            }
        }

        // 写库
        if (msgList.isNullOrEmpty().not() && time == 0L) {
            // The outer check already requires time to be 0, so lastMessage is always the list's
            // last element.
            val lastMessage = if (time == 0L) msgList!!.last() else null
            if (lastMessage != null) {
                messageManager.sessionManager.updateLastReadMsg(
                    peerId,
                    lastMessage,
                    isEnd,
                    true
                )
            }
            messageManager.getMessageControlOf().insertList(msgList!!)
        }

        val fixList = msgList?.removeMessage(sessionId)?.let { SessionConverter.toHMMessageList(it) }
        // Reports the sync result as given by isSyncSuccess; fixList is null when msgList is
        // null.
        callback.onLoadMsgCallback(isSyncSuccess, fixList)
    }
}
