/*
 * Looks up a stored message by id and wraps it as an HMMessage, or null when none is found, then
 * passes it to the callback through runOnMain.
 */
package com.velvatra.hermes.adapter.manager

import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.comm.threads.CoroutinePool
import im.recent.ResultCallback

suspend fun MessageManager.queryMessage(msgId: String, callback: ResultCallback<HMMessage?>?) {
    val message = this.getMessageControlOf().getMessage(msgId)?.let {
        HMMessage(it)
    }
    CoroutinePool.runOnMain {
        callback?.onSuccess(message)
    }
}
