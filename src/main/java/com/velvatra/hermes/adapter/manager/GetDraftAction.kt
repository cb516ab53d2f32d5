/*
 * Reads a session's stored draft and passes it to the callback, sending empty text when no draft
 * exists.
 */
package com.velvatra.hermes.adapter.manager

import im.session.ResultCallback

/**
 * 获取草稿
 * @param sessionId
 * @param callBack
 */
fun getDraftAction(manager: SessionManager, sessionId: String, callBack: ResultCallback<String>) {
    callBack.onSuccess(manager.sessionDao().getDraft(sessionId) ?: "")
}
