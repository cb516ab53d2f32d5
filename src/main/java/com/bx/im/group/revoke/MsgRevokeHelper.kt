/*
 * Decides whether a sent message may still be revoked, asks the server to revoke it, and then
 * sends a custom notification carrying a type "117" tip. revokeMessage sends a
 * RevocationMessageRequest and hands the response to RevokeCallback. On success, RevokeCallback
 * calls sendRevokeMessage with the server's undoText, which builds the JSON through
 * buildRevokeJson, getMessageContent and buildRichText. Each method first calls
 * PatchDispatcher.dispatch, and when the result isSupported it returns that result or returns
 * early without running its own body. One main-looper Handler is shared so that revoke results
 * reach callers on the main thread.
 */
package com.bx.im.group.revoke

import android.os.Handler
import android.os.Looper
import com.bx.baseim.extension.session.UndoMsgInfo
import com.bx.baseim.model.Pattern13Model
import com.bx.baseim.model.Pattern27Model
import com.bx.baseim.model.TypeDataPatternModel
import com.bx.baseim.model.UIPattern11Model
import com.bx.baseim.model.UIPattern27Model
import com.bx.baseim.model.UIPattern2Model
import com.bx.baseim.model.UIPattern3Model
import com.bx.baseim.model.UIPattern4Model
import com.bx.baseim.model.UIPattern5Model
import com.bx.baseim.msg.IMMessageBase
import app.meta.JsonUtils
import com.bx.im.repository.model.RevocationMessageRequest
import com.bx.jrich.model.ButterflyContentInfo
import com.bx.jrich.model.ButterflyStyleInfo
import com.bx.jrich.model.ButterflyTextInfo
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import logging.Logger2
import app.timesync.TimeSync
import app.im.convert2.IMMessageHelper
import im.api.ImApiRepository
import callback.Callback
import com.velvatra.hermes.sdk.HermesSDK
import im.listener.MessageApi
import org.json.JSONObject

object MsgRevokeHelper {
    /**
     * Created on first use and then reused for every post; because it is bound to the main looper,
     * posted Runnables run on the UI thread.
     */
    private val handle by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Always returns true, so this check in canRevoke never blocks a revoke.
     */
    fun isRevokeEnabled(): Boolean = true

    /**
     * Returns false for a null message, a null imMessage or a received message; otherwise the
     * message must be 0 to 120000 ms old, have a delivered status or msgSendState 1, and be of an
     * allowed type.
     */
    fun canRevoke(base: IMMessageBase?): Boolean {
        PatchDispatcher.dispatch(arrayOf(base), this, false, 1303, 0).let {
            if (it.isSupported) return it.result as Boolean
        }
        if (base != null && base.imMessage != null) {
            if (!isRevokeEnabled()) return false
            if (base.isReceived) {
                return false
            }
            // Age is measured with TimeSync.now(). Example: sent at 1000 and now 121001 gives
            // 120001 ms, which is over the limit, so the result is false; an age of zero or less
            // is also rejected.
            val now = TimeSync.now();
            val duration = now - base.imMessage.time
            // 只能撤回两分钟内发出的消息
            if (duration <= 0 || duration > 2 * 60 * 1000) {
                return false
            }
            // A status of read, unread or success passes, and msgSendState 1 passes whatever the
            // status is.
            val messageStatus = base.imMessage.status
            if (messageStatus == MsgStatusEnum.read
                || messageStatus == MsgStatusEnum.unread
                || messageStatus == MsgStatusEnum.success
                || base.imMessage.msgSendState == 1
            ) {
                when (base.imMessage.msgType) {
                    MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.audio, MsgTypeEnum.video -> return true
                    // A custom message qualifies only when its attachment is one of the six listed
                    // UI pattern models; any other attachment, including null, gives false.
                    MsgTypeEnum.custom -> return when (val attachment = base.imMessage.attachment) {
                        is UIPattern2Model,
                        is UIPattern3Model,
                        is UIPattern4Model,
                        is UIPattern5Model,
                        is UIPattern11Model,
                        is UIPattern27Model -> true
                        else -> false
                    }
                    else -> return false
                }
            }
        }
        return false
    }

    /**
     * Returns at once; the outcome reaches callback only through RevokeCallback, on the main
     * thread.
     */
    fun revokeMessage(message: IMessage, toAccId: String? = null, callback: Callback? = null) {
        PatchDispatcher.dispatch(arrayOf(message, toAccId, callback), this, false, 1303, 2).let {
            if (it.isSupported) {
                return
            }
        }
        val revokeReq = RevocationMessageRequest().apply {
            yxMsgId = message.uuid
            extMsgId = message.dbMsgId
            sessionId = message.sessionId
            imSessionType = message.sessionType.value
            // groupId is set only for Team sessions, where it equals the sessionId; every other
            // session type sends null.
            groupId = if (message.sessionType == SessionTypeEnum.Team) message.sessionId else null
            this.toAccId = toAccId
        }
        ImApiRepository.revokeMessage(revokeReq).subscribe(RevokeCallback(callback, message))
    }

    /**
     * 构造撤回提示消息（type 117）的 JSON，文本或 UIPattern27Model 消息会附带原内容以便重新编辑
     */
    private fun buildRevokeJson(message: IMessage, toAccId: String?): String? {
        PatchDispatcher.dispatch(arrayOf(message, toAccId), this, false, 1303, 4).let {
            if (it.isSupported) {
                return it.result as String?
            }
        }
        // Text messages and UIPattern27Model attachments get an empty-string highlight and an
        // UndoMsgInfo holding their content; all other messages get null for both.
        val isTextOrGoods = message.msgType == MsgTypeEnum.text || message.attachment is UIPattern27Model
        val msgTick = if (isTextOrGoods) "" else null
        val undoMsgInfo: UndoMsgInfo? = if (isTextOrGoods) {
            getMessageContent(message).let {
                // This return leaves buildRevokeJson itself, not just the let, when such a message
                // has no content, so sendRevokeMessage logs an error and sends nothing.
                if (it.isNullOrEmpty()) return null
                UndoMsgInfo().also { msg ->
                    msg.content = it
                    val attach = message.attachment
                    if (attach is UIPattern27Model) {
                        msg.atList = (attach.pattern.patternData as Pattern27Model).atList
                    }
                }
            }
        } else null

        // msgTick is either "" or null, so buildRichText adds only the toAccId tip segment here.
        val pattern13Model = Pattern13Model().also { model ->
            model.content = buildRichText(toAccId, msgTick, "msgUndo")
            if (undoMsgInfo != null) {
                model.undo = undoMsgInfo
            }
        }

        // The result nests three objects: pattern (id 13 with the serialized Pattern13Model), data
        // (tip, highlight and type), and an outer wrapper; both data and the wrapper carry type
        // "117".
        val pJSONObject = JSONObject()
        pJSONObject.put("fromMsg", toAccId)
        pJSONObject.put("msg", toAccId)
        pJSONObject.put("patternData", JsonUtils.toJsonObject(pattern13Model))
        pJSONObject.put("patternId", 13)

        val dataJsonObject = JSONObject()
        dataJsonObject.put("msg", toAccId)
        // org.json removes a key when put is given null, so "highlightedText" is absent for
        // non-text messages.
        dataJsonObject.put("highlightedText", msgTick)
        dataJsonObject.put("type", "117")

        val all = JSONObject()
        all.put("data", dataJsonObject)
        all.put("pattern", pJSONObject)
        all.put("type", "117")


        return all.toString()
    }

    /**
     * Returns JSON for a ButterflyStyleInfo with a size-12.0 tip segment, plus a second segment
     * only when highlight is non-empty. That second segment is prefixed by a space and carries
     * linkaction. Example: tip "A" and highlight "B" give the texts "A" and " B".
     */
    private fun buildRichText(tip: String?, highlight: String?, linkaction: String?): String {
        PatchDispatcher.dispatch(arrayOf(tip, highlight, linkaction), this, false, 1303, 5).let {
            if (it.isSupported) {
                return it.result as String
            }
        }
        val pattern13Model = ButterflyStyleInfo()
        val list = ArrayList<ButterflyContentInfo>()
        list.add(
            ButterflyTextInfo().also {
                it.text = tip
                it.textsize = 12.0
                it.textcolor = ""
                it.underline = false
            }
        )
        if (!highlight.isNullOrEmpty()) {
            list.add(
                ButterflyTextInfo().also {
                    it.text = " $highlight"
                    it.textsize = 12.0
                    it.textcolor = ""
                    if (linkaction != null) it.linkaction = linkaction
                    it.underline = false
                }
            )
        }
        pattern13Model.richtextlist = list
        return JsonUtils.toJson(pattern13Model)
    }

    /**
     * Text messages return their raw content; for other messages, IMMessageHelper converts the
     * attachment to text, with curIdMine passed as a flag.
     */
    private fun getMessageContent(message: IMessage): String? {
        PatchDispatcher.dispatch(arrayOf(message), this, false, 1303, 6).let {
            if (it.isSupported) {
                return it.result as String?
            }
        }
        return if (message.msgType == MsgTypeEnum.text) {
            message.content
        } else {
            val attach = message.attachment
            var curIdMine = true
            // A positive msgSource on a TypeDataPatternModel decides the flag, with 2 making it
            // false. When msgSource is 0 or the attachment is not a pattern model, an incoming
            // direction makes it false.
            val msgSource = if (attach is TypeDataPatternModel) attach.msgSource else 0
            if (msgSource > 0) {
                curIdMine = msgSource != 2
            } else {
                if (message.direct == MsgDirectionEnum.In) {
                    curIdMine = false
                }
            }
            IMMessageHelper.getAttachmentText(attach, curIdMine)
        }
    }

    /**
     * Called by RevokeCallback after the server accepts the revoke; returns silently if sessionId
     * or dbMsgId is null.
     */
    fun sendRevokeMessage(message: IMessage, toAccId: String?) {
        PatchDispatcher.dispatch(arrayOf(message, toAccId), this, false, 1303, 3).let {
            if (it.isSupported) {
                return
            }
        }
        val sessionId = message.sessionId ?: return
        val dbMsgId = message.dbMsgId ?: return
        val revokeContent = buildRevokeJson(message, toAccId)
        if (revokeContent.isNullOrEmpty()) {
            Logger2.e("MsgRevokeHelper", "revoke msg err，uuid:${message.uuid}${message.dbMsgId}")
            return
        }
        // The notice goes out as a custom-type notify keyed by dbMsgId, in the original session
        // and session type.
        HermesSDK.getService(MessageApi::class.java).sendCustomNotify(dbMsgId, MsgTypeEnum.custom.value, revokeContent, sessionId, message.sessionType.value)
    }

    /**
     * RevokeCallback uses this to post onto the same main-thread Handler.
     */
    fun getMainHandler(): Handler {
        PatchDispatcher.dispatch(arrayOf(), this, false, 1303, 1).let {
            if (it.isSupported) {
                return it.result as Handler
            }
        }
        return handle
    }
}
