/*
 * Updates the attachment upload status of one message in a session.
 */
package com.velvatra.hermes.adapter.manager

suspend fun MessageManager.updateAttachUploadStatus(sessionId: String, msgId: String, status: Int) {
    this.getMessageControlOf().updateAttachStatus(sessionId, msgId, status)
}
