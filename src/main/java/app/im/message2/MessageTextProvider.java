/*
 * Supplies the preview text for a conversation's last message. getLastMsgContent returns plain
 * content for text messages. For any other type it asks IMMessageHelper for attachment text,
 * passing a flag derived from the attachment's msgSource or, failing that, the message direction,
 * and it logs each result. getNoLastMsgContent supplies the text used when no last message exists.
 */
package app.im.message2;

import android.text.TextUtils;

import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.im.StringIds;

import app.im.convert2.IMMessageHelper;

import app.message.MsgContentProvider;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageTextProvider implements MsgContentProvider {

    @NotNull
    @Override
    public String getNoLastMsgContent(int code, @Nullable String content) {
        // A supported dispatch result is returned in place of the method's own result.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(code), content}, this, false, 292, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(114080);
        // Only code 1002 yields text, and any other code returns an empty string; with 1002,
        // content "" or null falls back to the noLastMsg resource, while "hi" is returned as is.
        if (code == 1002) {
            if (!TextUtils.isEmpty(content)) {
                AppMethodBeat.o(114080);
                return content;
            }
            String fallback = LuxResourcesKt.getString(StringIds.noLastMsg);
            AppMethodBeat.o(114080);
            return fallback;
        }
        AppMethodBeat.o(114080);
        return "";
    }

    @Nullable
    @Override
    public String getLastMsgContent(@NotNull IMessage iMessage) {
        String desc;
        PatchResult result = PatchDispatcher.dispatch(new Object[]{iMessage}, this, false, 292, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(114079);
        // Null input returns null, as the Nullable return allows.
        if (iMessage == null) {
            AppMethodBeat.o(114079);
            return null;
        }
        if (iMessage.getMsgType() == MsgTypeEnum.text) {
            desc = iMessage.getContent();
        } else {
            MsgAttachment attachment = iMessage.getAttachment();
            boolean inbound = true;
            // A null attachment, or one that is not a TypeDataPatternModel, counts as msgSource 0.
            int msgSource = attachment instanceof TypeDataPatternModel ? ((TypeDataPatternModel) attachment).msgSource : 0;
            // A positive msgSource takes precedence over the message direction
            if (msgSource > 0) {
                // Worked cases: msgSource 2 is inbound, 1 or 3 is not; with msgSource 0, only
                // direction In stays inbound.
                inbound = msgSource == 2;
            } else if (iMessage.getDirect() != MsgDirectionEnum.In) {
                inbound = false;
            }
            // The helper receives the negated flag, so true means the message is treated as not
            // inbound.
            desc = IMMessageHelper.getAttachmentText(attachment, !inbound);
        }
        // Logs every resolved preview, with its ids, content and direction.
        Logger2.log("NimUIKit db msgId=" + iMessage.getDbMsgId() + ",sessionId=" + iMessage.getSessionId() + " content = " + desc + " message.getDirect() = " + iMessage.getDirect());
        AppMethodBeat.o(114079);
        return desc;
    }
}
