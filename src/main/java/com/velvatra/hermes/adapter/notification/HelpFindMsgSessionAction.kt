package com.velvatra.hermes.adapter.notification

import androidx.annotation.WorkerThread
import com.velvatra.hermes.db.HDBHelper

/** Finds the session a stored message belongs to (for a notification that carries only the message id). */
class HelpFindMsgSessionAction {
    @WorkerThread
    fun findSessionId(msgId: String): String? = HDBHelper.messageDao().getMessage(msgId)?.sessionId
}
