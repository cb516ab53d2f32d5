/*
 * Builds outgoing chat messages through the IM service's message builder: file messages from a
 * local path with an optional Uri, attachment messages carrying a parsed JSON pattern, and text
 * messages flagged as admin-sent. Each method first hands its arguments to PatchDispatcher and
 * returns the dispatcher's result when it reports support. Otherwise the body runs between
 * AppMethodBeat calls that share one number on every return path. The class keeps no state, and
 * createFileMessage simply delegates to createFileMessageWithUri with a null Uri.
 */
package app.im;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;

import app.im.convert2.AttachmentFactory;
import logging.Logger2;
import app.meta.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Summary: IMMessage Factory
 */
public class MessageFactory {

    /**
     * 创建fileMessage
     *
     * @param sessionInfo 会话信息
     * @param path        文件地址
     */
    public static IMessage createFileMessage(SessionInfo sessionInfo, String path) {
        // When the dispatcher reports isSupported, its result replaces the whole method body; the
        // same guard opens every method below.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionInfo, path}, null, true, 139, 0);
        if (patchResult.isSupported) {
            return (IMessage) patchResult.result;
        }
        AppMethodBeat.i(99169);
        // Because it delegates with a null Uri, the null-path and missing-file checks of the Uri
        // variant apply here too, so this can also return null.
        IMessage fileMessage = createFileMessageWithUri(sessionInfo, path, null);
        AppMethodBeat.o(99169);
        return fileMessage;
    }

    /**
     * 创建fileMessage
     *
     * @param sessionInfo 会话信息
     * @param path        文件地址
     * @param uri         文件uri
     */
    public static IMessage createFileMessageWithUri(SessionInfo sessionInfo, String path, Uri uri) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionInfo, path, uri}, null, true, 139, 1);
        if (patchResult.isSupported) {
            return (IMessage) patchResult.result;
        }
        AppMethodBeat.i(99170);
        // A null path yields null rather than an exception, so callers must handle a null message.
        if (path == null) {
            Logger2.d("IMMessageFactory path:null");
            AppMethodBeat.o(99170);
            return null;
        }
        File file = new File(path);
        // A path that names no existing file also returns null, but without a log line.
        if (!file.exists()) {
            AppMethodBeat.o(99170);
            return null;
        }

        // The session type is fixed to P2P whatever the sessionInfo describes; the Uri, possibly
        // null, is passed along with the File.
        IMessage fileMessage = IMService.getInstance().getMessageBuilder().createFileMessageFromUri(sessionInfo, SessionTypeEnum.P2P, file, uri);

        AppMethodBeat.o(99170);
        return fileMessage;
    }

    /**
     * 创建pattern消息
     *
     * @param sessionInfo 会话信息
     * @param pattern     数据
     * @return 消息
     */
    @Nullable
    public static IMessage createPatternMessage(@NonNull SessionInfo sessionInfo, @NonNull String pattern, final @NonNull SessionTypeEnum sessionTypeEnum) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionInfo, pattern, sessionTypeEnum}, null, true, 139, 3);
        if (patchResult.isSupported) {
            return (IMessage) patchResult.result;
        }
        AppMethodBeat.i(99172);

        // Wrapper handed to AttachmentFactory: msgSource 2, an empty data object, and under the
        // pattern key the parsed pattern when parsing yields an object.
        JSONObject message = new JSONObject();
        message.put("msgSource", 2);
        message.put("data", new JSONObject());

        JSONObject finalPattern = JSON.parseObject(pattern);
        // If parsing yields null, the message is still built, just without a pattern key; only a
        // debug log keeps the raw input.
        if (finalPattern == null) {
            Logger2.d("obtainTeamPattern13Message error:" + pattern);
        } else {
            message.put("pattern", finalPattern);
        }

        MsgAttachment attachment = AttachmentFactory.getInstance().createAttachment(message);
        // Unlike the file messages, the session type here comes from the caller; the result may be
        // null, as the annotation allows.
        IMessage fileMessage = IMService.getInstance().getMessageBuilder().createAttachmentMessage(sessionInfo, sessionTypeEnum, attachment);
        AppMethodBeat.o(99172);

        return fileMessage;
    }

    /**
     * 创建admin消息
     *
     * @return 消息
     */
    public static IMessage createAdminMessage(SessionInfo sessionInfo, String orderId, String title, String toId) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionInfo, orderId, title, toId}, null, true, 139, 2);
        if (patchResult.isSupported) {
            return (IMessage) patchResult.result;
        }
        AppMethodBeat.i(99171);
        IMessage textMessage = IMService.getInstance().getMessageBuilder().createTextMessage(sessionInfo, SessionTypeEnum.P2P, toId);
        Map<String, Object> map = textMessage.getRemoteExtension();

        // A message with no remote extension gets a new map; otherwise existing entries are kept
        // and added to.
        if (map == null) {
            map = new HashMap<>();
        }

        // is_admin_send is always set to the string 1. Order keys are added only when orderId is
        // non-empty, and the orderId key only when title is non-empty as well, so a title without
        // an orderId is dropped.
        map.put("is_admin_send", "1");
        if (StringUtils.isNotEmpty(orderId)) {
            map.put(orderId, orderId);
            if (StringUtils.isNotEmpty(title)) {
                map.put("orderId", title);
            }
        }

        // The map is set back explicitly because it may be the new instance created above.
        textMessage.setRemoteExtension(map);
        // The status is set to read on the built message before it is returned.
        textMessage.setStatus(MsgStatusEnum.read);
        AppMethodBeat.o(99171);
        return textMessage;
    }
}
