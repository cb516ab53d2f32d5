package com.velvatra.hermes.adapter.manager

import com.velvatra.hermes.db.entity.HMessageEntity

suspend fun MessageManager.onSyncMsgFinish(
    msgList: List<HMessageEntity>,
    sessionId: String,
    isLastMsgSyncFinish: Boolean,
    needNotify: Boolean
) {
    this.getMessageControlOf().updateList(msgList)

    // An empty list skips the read marker, having no last message; notification still happens.
    if (msgList.isNotEmpty()) {
        this.getSessionManagerOf()
            .updateLastReadMsg(sessionId, msgList.last(), isLastMsgSyncFinish, needNotify)
    }
    if (needNotify) {
        notifyMessagesUpdatedOf(sessionId, msgList)
    }
}
