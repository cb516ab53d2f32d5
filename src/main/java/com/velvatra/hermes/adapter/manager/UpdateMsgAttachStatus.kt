/*
 * Extension on MessageManager that, for each ReadStateInfo, writes the attachment read status to
 * the database, updates messageControl, then sends a receipt request whose outcome ReceiptCallback
 * logs.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.channel.repository.model.MsgAttachReceiptRequest
import com.velvatra.hermes.db.HDBHelper
import app.im.session.ImSessionRepository
import message.ReadStateInfo

fun MessageManager.updateMsgAttachStatusTask(readStateInfos: Array<out ReadStateInfo>) {
    AppMethodBeat.i(69339);
    readStateInfos.forEach { readStateInfo ->
        //更新数据库中的已读状态
        HDBHelper.messageDao().updateAttachStatus(readStateInfo.sessionId, readStateInfo.msgId, readStateInfo.status)
        // Any status other than 1 reaches messageControl as 0, while the database receives the raw
        // status.
        messageControl.updateAttachmentState(readStateInfo.sessionId, readStateInfo.msgId, if (readStateInfo.status == 1) 1 else 0)
        //发送服务端
        val request = MsgAttachReceiptRequest(readStateInfo.msgId)
        ImSessionRepository.updateMsgAttachReceipt(request, ReceiptCallback(readStateInfo, this))
    }
    AppMethodBeat.o(69339);

}
