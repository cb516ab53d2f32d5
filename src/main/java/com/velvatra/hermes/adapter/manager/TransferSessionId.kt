/*
 * Moves stored messages from the old session and sender ids to the new ones, then always reports
 * true to the optional callback.
 */
package com.velvatra.hermes.adapter.manager

import app.session.sync.BooleanCallback

suspend fun MessageManager.transferSessionId(
    newSessionId: String,
    oldSessionId: String,
    newFromAccId: String,
    oldFromAccId: String,
    callback: BooleanCallback?
) {
    this.getMessageControlOf().updateSessionIdAndFromAccId(
        newSessionId,
        oldSessionId,
        newFromAccId,
        oldFromAccId
    )
    callback?.onResult(true)
}
