/*
 * Turns IM attachments into share payloads and opens the friend-list container with them.
 * createShareContentModel wraps a ChatRoomShareAttachment as a ShareContentModel that holds the
 * attachment's Gson JSON. shareToDoric builds a "shareParams" object from a message request plus a
 * display summary chosen by attachment type, then passes it with navigation options to the
 * container route as an "extra" JSON string. The PARAM_ constants hold the same key strings that
 * the methods write as literals, so changing a constant alone does not change any payload.
 */
package com.zalvozo.songroom.bus

import android.text.TextUtils
import utils.ResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bx.baseim.extension.session.ChatRoomShareAttachment
import com.bx.baseim.extension.session.CommonCardAttachment
import com.bx.baseim.request.ShareRequest
import com.bx.repository.model.wywk.ShareContentModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.google.gson.Gson
import com.velvatra.nimlib.attachment.CustomAttachment
import com.velvatra.lux.utils.getString
import log.Logger

object IMShareTypeImpl {
    const val PARAM_ATTACHMENT = "attachment"
    const val PARAM_ATTACHMENT_TYPE = "attachmentType"
    const val PARAM_CARD_TITLE = "cardTitle"
    const val PARAM_CARD_TYPE = "cardType"
    const val PARAM_HAS_TABBAR = "hasTabBar"
    const val PARAM_MESSAGE_CONTENT = "messageContent"
    const val PARAM_NAV_TITLE = "navTitle"
    const val PARAM_PATTERN_ID = "patternId"
    const val PARAM_REQUEST_PARAMS = "requestParams"
    const val PARAM_SHARE_PARAMS = "shareParams"
    const val PARAM_THUMBNAIL = "thumbnail"

    /**
     * Base model for chat-room shares; the mode and type numbers are fixed, and this is the only
     * source of a non-null result from createShareContentModel.
     */
    private fun createChatRoom(): ShareContentModel {
        AppMethodBeat.i(28733)
        val shareModel: ShareContentModel = ShareContentModel()
        shareModel.shareMode = 1
        shareModel.type = 703
        AppMethodBeat.o(28733)
        return shareModel
    }

    /**
     * Returns null when the attachment is null, when shareRouter is null or empty, or when the
     * attachment is not a ChatRoomShareAttachment. Only that last kind yields a model, with its
     * full Gson JSON stored in yppExtension.
     */
    fun createShareContentModel(
        shareRouter: String?,
        customAttachment: CustomAttachment?
    ): ShareContentModel? {
        AppMethodBeat.i(28713)
        if (customAttachment == null || shareRouter.isNullOrEmpty() == true) {
            AppMethodBeat.o(28713)
            return null
        }
        var shareModel: ShareContentModel? = null
        if (customAttachment is ChatRoomShareAttachment) {
            shareModel = createChatRoom()
            shareModel.yppExtension = Gson().toJson(customAttachment)
        }
        AppMethodBeat.o(28713)
        return shareModel
    }

    /**
     * Returns without navigating when the attachment is null or ShareRequest builds no request.
     * Common cards and chat-room attachments add a summary under "attachment" and patternId 10;
     * any other attachment type is sent with only requestParams and attachmentType.
     */
    fun shareToDoric(shareRouter: String?, attachment: CustomAttachment?) {
        AppMethodBeat.i(28717)
        // Each early return calls AppMethodBeat.o with the entry number first, so the i/o pair
        // stays matched.
        if (attachment == null) {
            AppMethodBeat.o(28717)
            return
        }
        val request = ShareRequest.createMessageRequest("", attachment)
        if (request == null) {
            AppMethodBeat.o(28717)
            return
        }
        val shareParams: JSONObject = JSONObject()
        shareParams.put("requestParams", request.jsonObject)
        shareParams.put("attachmentType", request.type)
        if (attachment is CommonCardAttachment) {
            shareParams.put("attachment", createCommonShareData(attachment))
            shareParams.put("patternId", 10)
        } else if (attachment is ChatRoomShareAttachment) {
            shareParams.put("attachment", createChatRoomShareData(attachment))
            shareParams.put("patternId", 10)
        }
        shareToDoric(shareParams)
        AppMethodBeat.o(28717)
    }

    /**
     * Wraps shareParams with a fixed navigation title and hasTabBar 1, serialises it, and opens
     * the container with hideNavBar 1. The log records the serialised string and its length.
     */
    private fun shareToDoric(shareParams: JSONObject) {
        AppMethodBeat.i(28722)
        val extra: JSONObject = JSONObject()
        extra.put("navTitle", "发送给")
        extra.put("hasTabBar", 1)
        extra.put("shareParams", shareParams)
        val extraParams = extra.toString()
        ARouter.getInstance().build("/briralio/container").also { navigator ->
            navigator.withString("bundle", "MTBriralioMessageKit_MTShareUserListPanel")
                .withInt("hideNavBar", 1).withString("extra", extraParams)
        }.navigation()
        Logger.info(
            "IShareTypeService shareToBriralio extraParam=" + extraParams
                    + " length = " + extraParams.length
        )
        AppMethodBeat.o(28722)
    }

    /**
     * Summary for a common card: its own title, thumbnail and messageContent, with the song-room
     * label as cardType.
     */
    private fun createCommonShareData(attachment: CommonCardAttachment): JSONObject {
        AppMethodBeat.i(28726)
        val json: JSONObject = JSONObject()
        json.put("cardTitle", attachment.title)
        json.put("thumbnail", attachment.thumbnail)
        json.put("messageContent", attachment.messageContent)
        json.put("cardType", getString(R.string.ents_song_room))
        AppMethodBeat.o(28726)
        return json
    }

    /**
     * Summary for a chat-room attachment; the message text always uses the sending form from
     * getTextContent.
     */
    private fun createChatRoomShareData(attachment: ChatRoomShareAttachment): JSONObject {
        AppMethodBeat.i(28731)
        val json: JSONObject = JSONObject()
        json.put("cardTitle", attachment.chatRoomTitle)
        json.put("thumbnail", attachment.chatRoomIcon)
        json.put("messageContent", getTextContent(true, attachment))
        json.put("cardType", getString(R.string.ents_song_room))
        AppMethodBeat.o(28731)
        return json
    }

    /**
     * Picks the send or accept format string by isSendMsg and fills it with the presenter name. A
     * fixed placeholder is used when chatRoomPreside is empty. For example, isSendMsg true with
     * preside "X" formats ents_message_share_chat_room_send with "X".
     */
    private fun getTextContent(isSendMsg: Boolean, attachment: ChatRoomShareAttachment): String {
        AppMethodBeat.i(28735)
        val preside: String =
            if (TextUtils.isEmpty(attachment.chatRoomPreside)) "一个神秘" else attachment.chatRoomPreside
        val text: String = ResourceIds.getFormattedString(
            if (isSendMsg) R.string.ents_message_share_chat_room_send else R.string.ents_message_share_chat_room_accept,
            preside
        )
        AppMethodBeat.o(28735)
        return text
    }
}
