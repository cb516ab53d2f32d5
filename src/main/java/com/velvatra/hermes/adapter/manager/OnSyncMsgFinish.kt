/*
 * Saves the synced messages and, if there are any, records the last one as last read for the
 * session; it calls notifyMessagesUpdated only when needNotify is set.
 */
package com.velvatra.hermes.adapter.manager

import com.velvatra.hermes.db.entity.HMessageEntity

suspend fun MessageManager.onSyncMsgFinish(
    msgList: List<HMessageEntity>,
    sessionId: String,
    isLastMsgSyncFinish: Boolean,
    needNotify: Boolean
) {
    this.getMessageControlOf().insertList(msgList)

    if (msgList.isNotEmpty()) {
        this.sessionManager
            .updateLastReadMsg(sessionId, msgList.last(), isLastMsgSyncFinish, needNotify)
    }
    if (needNotify) {
        notifyMessagesUpdated(sessionId, msgList)
    }
}
