/*
 * Deletes stored messages older than a cutoff of expireTime units before now through the message
 * DAO, and logs how many rows were removed.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.db.HDBHelper
import java.util.concurrent.TimeUnit
import app.hermes.log.HermesLogger

/**
 * 删除本地过期消息
 */
internal fun MessageManager.deleteLocalExpireMessage(timeUnit: TimeUnit, expireTime: Int) {
    AppMethodBeat.i(69126);
    val expiredMsgTime = System.currentTimeMillis() - timeUnit.toMillis(expireTime.toLong())
    // A cutoff of zero or less, from a span as long as the epoch time, skips the delete.
    if (expiredMsgTime > 0) {
        val count = HDBHelper.messageDao().deleteExpiredMessages(expiredMsgTime)
        HermesLogger.info(logTag, "deleteExpireMessage count=$count")
    }
    AppMethodBeat.o(69126);
}
