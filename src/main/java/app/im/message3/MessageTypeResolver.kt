/*
 * Works out an integer type code for an IM message. It first checks the sender account, then edits
 * the message's remote extension, and then picks the code from the attachment's class, handing
 * each known attachment kind to its own helper. Each helper returns 104 or 60 based on one check
 * of its model. getMessageType changes the message as it runs: it can write nickname and
 * sessionType into the remote extension and replace the sender account, and these writes happen
 * before the attachment is looked at. Every method lets PatchDispatcher supply the result first,
 * and pairs AppMethodBeat.i/o with the same id on every return path.
 */
package app.im.message3

import android.text.TextUtils
import com.bx.baseim.extension.audiochat.P2pRelationShipAttachment
import com.bx.baseim.extension.nelive.OrderAttachment
import com.bx.baseim.extension.session.DriveInviteAttachment
import com.bx.baseim.extension.session.MuteUserAttachment
import com.bx.baseim.model.GameInvitePatternModel
import com.bx.baseim.model.TypeDataPatternModel
import com.bx.baseim.model.UIPattern22Model
import com.bx.baseim.model.UIPattern30Model
import com.bx.baseim.model.UserProfilePatternModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.MsgDirectionEnum
import app.format.CountFormatter
import app.hermes.log.HermesLogger
import app.user2.UserManager

/**
 * 消息类型解析工具
 * 职责：根据 IMessage 的内容和发送者信息，确定消息类型
 */
object MessageTypeResolver {

    /**
     * 解析消息类型
     */
    fun getMessageType(message: IMessage): Int {
        // When the patch hook reports the call as supported, its result is returned and none of
        // the body runs, including the trace markers.
        val patchResult = PatchDispatcher.dispatch(arrayOf(message), this, false, 1592, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(169698)
        var type: Int
        val fromAccount = message.getFromAccount()
        // An empty or null sender returns 2 right after logging uuid and sessionId, so the
        // extension and attachment are neither read nor changed.
        if (TextUtils.isEmpty(fromAccount)) {
            HermesLogger
                .error("P2PMessageManager", "fromAccount=null msgId=" + message.getUuid() + " sessionId=" + message.sessionId)
            AppMethodBeat.o(169698)
            return 2
        }
        // Senders are matched exactly. Three fixed accounts always give 104 and two give 2,
        // whatever their attachment is. Any other sender goes on to the checks below.
        when (fromAccount) {
            "5616c87f69d52acc386b4d0354132c37", "9a18aff91a38b421829fcfb0a1de081c",
            "e9f1c5a36b5fca79aba03853e2cc788c" -> {
                AppMethodBeat.o(169698)
                return 104
            }
            "170_170000001", "170_170000003" -> {
                AppMethodBeat.o(169698)
                return 2
            }
            else -> {}
        }

        val remoteExtension = message.getRemoteExtension()
        // The extension is edited only when it exists and the session id is non-empty. For
        // example, a map holding name "A" but no nickname gets nickname "A" copied in.
        if (remoteExtension != null && !TextUtils.isEmpty(message.sessionId)) {
            var nickName = CountFormatter.getStringValue(remoteExtension, "nickname")
            if (TextUtils.isEmpty(nickName)) {
                nickName = CountFormatter.getStringValue(remoteExtension, "name")
                remoteExtension["nickname"] = nickName
            }
            // Only outgoing messages get sessionType 0, and only for them is the edited map
            // assigned back onto the message.
            if (message.direct == MsgDirectionEnum.Out) {
                remoteExtension["sessionType"] = 0
                message.remoteExtension = remoteExtension
            }
        }

        val attachment: MsgAttachment? = message.attachment
        // A message with no attachment returns 60, but only after the extension edits above have
        // already been made.
        if (attachment == null) {
            AppMethodBeat.o(169698)
            return 60
        }

        // When msgSource is 1, the sender is rewritten to the logged-in user's account before the
        // type is chosen, so callers later see this account as the sender.
        if (attachment is TypeDataPatternModel && attachment.msgSource == 1) {
            message.setFromAccount(UserManager.getInstance().getAccId())
        }

        // Branches are tested in order and the first match wins. Any attachment class not listed
        // gives 60.
        type = when (attachment) {
            is P2pRelationShipAttachment -> 2

            is DriveInviteAttachment, is MuteUserAttachment -> {
                AppMethodBeat.o(169698)
                return 2
            }

            is GameInvitePatternModel -> getGameInviteType(attachment)
            is OrderAttachment -> getOrderType(attachment)
            is UserProfilePatternModel -> getUserProfileType(attachment)
            is UIPattern22Model -> getPattern22Type(attachment)
            is UIPattern30Model -> getPattern30Type(attachment)

            else -> 60
        }

        AppMethodBeat.o(169698)
        return type
    }

    fun getPattern22Type(model: UIPattern22Model): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(model), this, false, 1592, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(169700)
        // The code depends only on checkIsUpdateMsg: true gives 104, false gives 60.
        val type = if (model.checkIsUpdateMsg()) 104 else 60
        AppMethodBeat.o(169700)
        return type
    }

    fun getPattern30Type(model: UIPattern30Model): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(model), this, false, 1592, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(169702)
        var type = 60
        if (model.checkIsUpdateMsg()) {
            type = 104
        }
        AppMethodBeat.o(169702)
        return type
    }

    fun getUserProfileType(model: UserProfilePatternModel): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(model), this, false, 1592, 4)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(169703)
        var type = 60
        // The type is compared as a string, so "2051" gives 104, while "2050" or a null type gives
        // 60.
        if (TextUtils.equals(model.type, 2051.toString())) {
            type = 104
        }
        AppMethodBeat.o(169703)
        return type
    }

    fun getOrderType(model: OrderAttachment): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(model), this, false, 1592, 5)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(169704)
        var type = 60
        // Only the exact notify_type "play_order_create" gives 104. Any other value, including
        // null, gives 60.
        if (TextUtils.equals(model.notify_type, "play_order_create")) {
            type = 104
        }
        AppMethodBeat.o(169704)
        return type
    }

    fun getGameInviteType(model: GameInvitePatternModel): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(model), this, false, 1592, 6)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(169705)
        val data = model.patternData
        // Missing patternData gives 60. Otherwise status 0 gives 60 and any other status, for
        // example 3 or -1, gives 104.
        if (data != null) {
            val status = data.status
            var type = 60
            if (status != 0) {
                type = 104
            }
            AppMethodBeat.o(169705)
            return type
        }
        AppMethodBeat.o(169705)
        return 60
    }
}
