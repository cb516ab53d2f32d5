/*
 * Receives the outcome of syncing a locally read page of history and completes the loadMessageBody
 * request that built it. If the sync returns messages, they are inserted into the message store.
 * Then messageManager.loadMessage is called with the original request arguments so the page can be
 * read again after the insert. Otherwise the local list captured at construction, minus endMsgId,
 * is delivered as a success.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.db.entity.HMessageEntity
import app.session.SessionConverter
import app.session.sync.LoadMsgCallback
import im.message.removeMessage
import sync.MessageSyncCallback

/**
 * 历史消息同步回调
 */
internal class LoadMessageSyncCallback(
    private val messageManager: MessageManager,
    private val sessionId: String,
    private val imSessionType: Int,
    private val endTime: Long,
    private val endMsgId: String?,
    private val limit: Int,
    private val loadMsgListener: LoadMsgCallback,
    private val list: List<HMessageEntity>
) : MessageSyncCallback {

    override fun onSynced(isSyncSuccess: Boolean, msgList: List<HMessageEntity>?, isEnd: Boolean) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(isSyncSuccess, msgList, isEnd),
                this,
                false,
                6143,
                0
            ).isSupported
        ) return
        AppMethodBeat.i(69174);
        // isEnd is ignored, and a failed or empty sync still reports success to the listener with
        // the local rows.
        if (isSyncSuccess && msgList?.isNotEmpty() == true) {
            messageManager.messageControl.insertList(msgList)
            messageManager.loadMessage(
                sessionId,
                imSessionType,
                endTime,
                endMsgId,
                limit,
                loadMsgListener
            )
        } else {
            val loadMsgList =
                SessionConverter.toHMMessageList(list.removeMessage(endMsgId))
            loadMsgListener.onLoadMsgCallback(true, loadMsgList)
        }
        AppMethodBeat.o(69174);
    }
}
