/*
 * Handles each incoming IM message: onMessageReceived runs processIncomingMessage, logs the
 * message, then lets reportMessage send a report packet. processIncomingMessage takes a code from
 * classifyMessage and then drops the message, consumes it, passes it to the message service, or
 * runs the full path: updateSessionRecord, handleGodConfirm, handleCustomNotify, then
 * dispatchToSession, with checkAvatarAndName guarding messages that have no attachment. The only
 * shared state is the static ignoredAccounts set, filled at class load. Every public method first
 * calls PatchDispatcher.dispatch and, when it reports isSupported, returns at once (with
 * result.result where a value is needed); otherwise the body runs between matching AppMethodBeat.i
 * and AppMethodBeat.o calls.
 */
package app.im;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.audiochat.P2pRelationShipAttachment;
import com.bx.baseim.extension.audiochat.ReportNotifyAttachment;
import com.bx.baseim.extension.nelive.OrderAttachment;
import com.bx.baseim.extension.session.BusyNotityAttachment;
import com.bx.baseim.extension.session.ConfirmResultAttachment;
import com.velvatra.nimlib.attachment.DefaultCustomAttachment;
import com.bx.baseim.extension.session.DriveInviteAttachment;
import com.bx.baseim.extension.session.HuDongAttachment;
import com.bx.baseim.extension.session.MuteUserAttachment;
import com.bx.baseim.extension.session.OrderOperationAttachment;
import com.bx.baseim.model.GameInviteModel;
import com.bx.baseim.model.GameInvitePatternModel;
import com.bx.baseim.model.UIPattern22Model;
import com.bx.baseim.model.UIPattern30Model;
import com.bx.baseim.model.UserProfilePatternModel;
import com.bx.baseim.msgdb.MsgDataService;
import com.bx.baseim.util.IMSettingsManager;
import app.meta.JsonUtils;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.accountservice.AccountService;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.AVChatType;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.mercury.library.core.Mercury;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import account.AccountTokenProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.greenrobot.eventbus.EventBus;
import certification.GodPassEvent;
import app.im.convert2.IMMessageHelper;
import event.ConfirmResultEvent;
import event.GodStateEvent;
import report.ExceptionReporter;
import app.format.CountFormatter;
import lifecycle.AppLifecycleManager;
import logging.Logger2;
import app.im.session2.MapIntKt;
import app.bus2.BusRouter;
import app.lux2.LuxToast;
import app.im.message3.SessionTypeTracker;
import app.user2.UserManager;
import app.meta.StringUtils;

public class ReceivedMessageHandler {
    /**
     * Read only by updateSessionRecord; the static block below fills it, and being public and
     * non-final it can be replaced or changed from elsewhere.
     */
    public static HashSet<String> ignoredAccounts;

    static {
        // An exception thrown in this block, for example from a null array reaching Arrays.asList,
        // fails class initialization, and every later use of the class then throws.
        AppMethodBeat.i(99162);
        // Filled once at class load from the system account list; updateSessionRecord skips
        // senders found here.
        ignoredAccounts = new HashSet<>();
        ignoredAccounts.addAll(Arrays.asList(AccountTokenProvider.getSystemAccounts()));
        AppMethodBeat.o(99162);
    }

    /**
     * fromType is logged and passed to reportMessage as source; ribbonType is only logged. The
     * message must be non-null, since its methods are called without a check.
     */
    public static void onMessageReceived(@NonNull IMessage message, int fromType, @Nullable String ribbonType) {
        Object[] params = new Object[]{message, new Integer(fromType), ribbonType};
        // Each method in this class passes 138 with a different second number, 0 here and 15 in
        // dispatchToSession; no two methods share one.
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 0);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(99121);
        // The time is taken before processing, so the logged and reported time is when the message
        // arrived, not when processing finished.
        long currentTimeMillis = System.currentTimeMillis();

        // Processing runs before logging and reporting, so the log line comes after whatever
        // processIncomingMessage did, even if it dropped or consumed the message; the report step
        // runs either way.
        processIncomingMessage(message);

        MsgAttachment attachment = message.getAttachment();
        // A null attachment, like a null extension below, is logged as an empty string rather than
        // "null".
        String attachmentJson = attachment == null ? "" : attachment.toJson(false);

        Map<String, Object> ext = message.getRemoteExtension();
        String extString = ext != null ? ext.toString() : "";

        // The message's own time and the local currentTimeMillis are logged side by side, so the
        // gap between them can be read from one line.
        Logger2.info("IMMessage", "msg content= " + message.getContent() +
                " ,msgId = " + message.getUuid() + " ,attachment=" + attachmentJson +
                " ,fromAccount=" + message.getFromAccount() + " ,sessionId=" + message.getSessionId() +
                " ext = " + extString + "  time = " + message.getTime() + " , currentTime " + currentTimeMillis +
                " ,source=" + fromType + ",tag= " + ribbonType);

        // The raw extension map is passed and may be null; reportMessage checks for null itself.
        reportMessage(ext, currentTimeMillis, fromType);
        AppMethodBeat.o(99121);
    }

    /**
     * Returns nothing, so callers cannot tell whether the message was dropped, consumed, handed
     * over or dispatched.
     */
    public static void processIncomingMessage(IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, null, true, 138, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(99127);
        // classifyMessage may already have saved the message or rewritten an earlier game invite
        // before this switch runs.
        int classifiedType = classifyMessage(message);

        // Only 2, 3 and 4 have cases; every other value, 1 included, takes the default branch. 2
        // drops the message, 3 consumes it and 4 passes it to receiveMessage with false.
        switch (classifiedType) {
            default:
                // Session bookkeeping and the god-confirm broadcast run for every default-path
                // message before any check that can stop it, so even a message stopped below has
                // already updated the session record.
                updateSessionRecord(message);
                handleGodConfirm(message);

                // On this path forceUpdate is false, so GodNum data is not broadcast and
                // frozen_user does not log out. Both are still reported as handled, and the
                // message stops here before it reaches the session.
                if (handleCustomNotify(message.getAttachment(), false)) {
                    AppMethodBeat.o(99127);
                    return;
                }
                MsgAttachment attachment = message.getAttachment();
                // A message with an attachment reaches the session unless it is a mute notice; one
                // without an attachment must first pass checkAvatarAndName.
                if (attachment != null) {
                    // Mute notices are neither posted nor dispatched to the session.
                    if (attachment instanceof MuteUserAttachment) {
                    } else {
                        if (attachment instanceof ConfirmResultAttachment) {
                            // The event is posted before dispatchToSession, so subscribers receive
                            // it even when dispatchToSession returns early.
                            EventBus.getDefault().post(new ConfirmResultEvent());
                        }
                        dispatchToSession(message);
                    }
                } else if (checkAvatarAndName(message, false)) {
                    // Reached only when checkAvatarAndName found both a name and an avatar; a busy
                    // notice never gets here, because that check consumes it and returns false.
                    dispatchToSession(message);
                }
                break;
            case 2:
                break;
            case 3:
                IMService.getInstance().getMessageService().consumeMessage(message);
                break;
            case 4:
                IMService.getInstance().getMessageService().receiveMessage(message, false);
                break;
        }
        AppMethodBeat.o(99127);
    }

    /**
     * currentTime is the arrival time taken in onMessageReceived and source is its fromType, so
     * the packet carries the arrival time, not the message's own time.
     */
    public static void reportMessage(Map<String, Object> ext, long currentTime, int source) {
        Object[] params = new Object[]{ext, new Long(currentTime), new Integer(source)};
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 1);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(99124);
        // Reporting needs a Boolean TRUE under "report"; the string "true" does not count. A
        // missing messageId is sent as "", for example
        // {"clientMsgId":"","timestamp":1700,"source":1}.
        if (ext != null && Boolean.TRUE.equals(ext.get("report"))) {
            // A null or an empty messageId both become "", so clientMsgId is always present as a
            // string.
            String msgId = CountFormatter.getStringValue(ext, "messageId");
            JSONObject object = new JSONObject();
            object.put("clientMsgId", TextUtils.isEmpty(msgId) ? "" : msgId);
            object.put("timestamp", currentTime);
            object.put("source", source);
            // The JSON is encoded as UTF-8 bytes and sent once; no retry or error handling happens
            // here.
            Mercury.INSTANCE.sendPacketFrame(object.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        AppMethodBeat.o(99124);
    }

    /**
     * Records the session type and the message time in SessionTypeTracker. A message with an empty
     * session id or sender, or from an ignored account, changes nothing.
     */
    public static void updateSessionRecord(@NonNull IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, null, true, 138, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(99130);
        String sessionId = message.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            AppMethodBeat.o(99130);
            return;
        }
        String fromAccount = message.getFromAccount();
        if (TextUtils.isEmpty(fromAccount)) {
            AppMethodBeat.o(99130);
            return;
        } else if (ignoredAccounts.contains(fromAccount)) {
            AppMethodBeat.o(99130);
            return;
        } else if (IMMessageHelper.isFromSelf(message)) {
            // A message the current user sent is always recorded as type 0, whatever its extension
            // says, and processing stops here.
            SessionTypeTracker.updateSessionType(sessionId, 0, message.getTime(), null);
            AppMethodBeat.o(99130);
            return;
        }
        Map<String, Object> extMap = message.getRemoteExtension();
        if (extMap == null) {
            // A missing extension is replaced by an empty map, so getIntOrDefault is never given
            // null.
            extMap = new HashMap<>();
        }
        // A missing extension or missing key counts as 0. Only types 0 and 1002 are recorded; any
        // other type leaves the tracker unchanged.
        int sessionType = MapIntKt.getIntOrDefault(extMap, "sessionType", 0);
        if (sessionType == 0 || sessionType == 1002) {
            // Example: sessionType 1002 with time 5000 records (sessionId, 1002, 5000);
            // sessionType 7 records nothing.
            SessionTypeTracker.updateSessionType(sessionId, sessionType, message.getTime(), null);
        }
        AppMethodBeat.o(99130);
    }

    /**
     * 1: handle normally, 2: ignore, 3: hand over to the IM message manager.
     */
    public static int classifyMessage(IMessage message) {
        Object[] params = new Object[]{message};
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 4);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(99134);
        // A null sender becomes "", because a switch on a null String throws NullPointerException.
        String fromAccount = message.getFromAccount() == null ? "" : message.getFromAccount();
        // Two listed sender accounts are ignored outright (code 2) before the attachment is
        // examined, whatever it contains.
        switch (fromAccount) {
            case "170_170000001":
                AppMethodBeat.o(99134);
                return 2;
            case "170_170000003":
                AppMethodBeat.o(99134);
                return 2;
            default:
                break;
        }
        MsgAttachment attachment = message.getAttachment();
        // The instanceof chain returns at the first matching type, so the code an attachment gets
        // depends on the order of these branches.
        if (attachment instanceof OrderOperationAttachment) {
            AppMethodBeat.o(99134);
            return 1;
        } else if (attachment instanceof P2pRelationShipAttachment) {
            AppMethodBeat.o(99134);
            return 3;
        } else if (attachment instanceof DriveInviteAttachment) {
            AppMethodBeat.o(99134);
            return 3;
        } else if (isGameInviteMessage(attachment)) {
            // isGameInviteMessage has already confirmed the type, a non-null pattern and a
            // non-empty uuid, so the cast and getStatus() work here.
            GameInvitePatternModel gameModel = (GameInvitePatternModel) attachment;
            GameInviteModel inviteModel = gameModel.getPatternData();
            // A status-0 invite is shown normally. Any other status rewrites the earlier invite
            // message and is then handed to the message manager.
            if (inviteModel.getStatus() == 0) {
                AppMethodBeat.o(99134);
                return 1;
            }
            // The rewrite runs before the code is returned, so the earlier invite may already be
            // updated when processIncomingMessage consumes this message. Example: status 2 with a
            // non-empty uuid calls the rewrite and returns 3; status 0 returns 1 without writing.
            updateGameInviteStatus(message, inviteModel.getUuid(), attachment);
            AppMethodBeat.o(99134);
            return 3;
        } else if (attachment instanceof UserProfilePatternModel) {
            UserProfilePatternModel profile = (UserProfilePatternModel) attachment;
            // Profile type "2051" returns 3; any other value, null included, returns 1.
            int outType = TextUtils.equals(profile.type, String.valueOf(2051)) ? 3 : 1;
            AppMethodBeat.o(99134);
            return outType;
        } else if (attachment instanceof UIPattern22Model) {
            // Update-type pattern 22 and 30 messages are saved locally and then handed over.
            // Non-update ones fall through and return 1.
            if (((UIPattern22Model) attachment).checkIsUpdateMsg()) {
                MsgDataService.getInstance().saveMessage(message);
                AppMethodBeat.o(99134);
                return 3;
            }
        } else if ((attachment instanceof UIPattern30Model) && ((UIPattern30Model) attachment).checkIsUpdateMsg()) {
            MsgDataService.getInstance().saveMessage(message);
            AppMethodBeat.o(99134);
            return 3;
        }
        AppMethodBeat.o(99134);
        // Any attachment type not listed above, including no attachment, returns 1 and takes the
        // full path in processIncomingMessage.
        return 1;
    }

    /**
     * Returns true only for a GameInvitePatternModel whose pattern data exists and has a non-empty
     * uuid; null returns false, because instanceof is false for null.
     */
    public static boolean isGameInviteMessage(MsgAttachment attachment) {
        Object[] params = new Object[]{attachment};
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 6);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(99139);
        if (!(attachment instanceof GameInvitePatternModel)) {
            AppMethodBeat.o(99139);
            return false;
        }
        GameInviteModel inviteModel = ((GameInvitePatternModel) attachment).getPatternData();
        if (inviteModel == null || TextUtils.isEmpty(inviteModel.getUuid())) {
            AppMethodBeat.o(99139);
            return false;
        }
        AppMethodBeat.o(99139);
        return true;
    }

    /**
     * uuid is used only in the debug log; the status and the ids come from the message's own
     * attachment.
     */
    public static void updateGameInviteStatus(IMessage message, String uuid,
                                              @NonNull MsgAttachment attachment) {
        Object[] params = new Object[]{message, uuid, attachment};
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 5);
        if (result.isSupported) {
            return;
        }
        AppMethodBeat.i(99137);
        Logger2.debug("checkIsGameInvite new message uuid = " + uuid);
        // The cast assumes the message carries a GameInvitePatternModel, which classifyMessage has
        // checked before calling this method.
        GameInvitePatternModel newGameModel = (GameInvitePatternModel) message.getAttachment();
        GameInviteModel inviteModel = newGameModel.getPatternData();
        // The stored attachment is rewritten only when the status is non-zero, the uuid is
        // non-empty and an updated message id is present. A null session id is passed as "". The
        // attachment is read again from the message, not from the parameter.
        if (inviteModel != null && !TextUtils.isEmpty(inviteModel.getUuid()) && inviteModel.getStatus() != 0) {
            String updatedId = newGameModel.getUpdatedMsgId();
            String sessionId = message.getSessionId() == null ? "" : message.getSessionId();
            if (!TextUtils.isEmpty(updatedId)) {
                // The message with id updatedId in sessionId gets this invite's JSON as its stored
                // attachment.
                IMService.getInstance().getMessageService().updateAttachment(sessionId, updatedId, newGameModel.toJson(false));
            }
        }
        AppMethodBeat.o(99137);
    }

    /**
     * Anything but a DefaultCustomAttachment, null included, returns false. The shown caller,
     * processIncomingMessage, always passes false for forceUpdate.
     */
    public static boolean handleCustomNotify(MsgAttachment attachment, boolean forceUpdate) {
        Object[] params = new Object[]{attachment, new Boolean(forceUpdate)};
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 12);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(99155);
        if (attachment instanceof DefaultCustomAttachment) {
            DefaultCustomAttachment customAttachment = (DefaultCustomAttachment) attachment;
            String content = customAttachment.getContent();
            // Empty content and content that parses to null both return false; content that is not
            // valid JSON makes JSON.parseObject throw, and this method does not catch it.
            if (!StringUtils.isNotEmpty(content)) {
                AppMethodBeat.o(99155);
                return false;
            }
            JSONObject json = JSON.parseObject(content);
            if (json == null) {
                AppMethodBeat.o(99155);
                return false;
            }
            String notifyType = json.getString("notify_type");
            // Level-up and god-pass notices post their events but fall through to return false, so
            // the message keeps going to session dispatch. GodNum with non-empty data and
            // frozen_user return true whatever forceUpdate is. GodNum with empty data returns
            // false.
            if ("update_level_up".equals(notifyType)) {
                GodStateEvent event = new GodStateEvent();
                EventBus.getDefault().post(event);
            } else {
                if ("GodNum".equals(notifyType)) {
                    String godNumberData = json.getString("data");
                    if (!StringUtils.isNotEmpty(godNumberData)) {
                        AppMethodBeat.o(99155);
                        return false;
                    } else if (forceUpdate) {
                        // The data string is broadcast unchanged; for example, data "7" goes out
                        // as the extra value "7".
                        broadcastGodNumber(godNumberData);
                    }
                    AppMethodBeat.o(99155);
                    return true;
                } else if ("frozen_user".equals(notifyType)) {
                    if (forceUpdate) {
                        AccountService.getInstance().logout();
                    }
                    AppMethodBeat.o(99155);
                    return true;
                } else if ("new_god_pass".equals(notifyType) || "god_cert_apply_pass".equals(notifyType)) {
                    GodStateEvent godStateEvent = new GodStateEvent();
                    // The level-up event carries no type, while this one is set to "godState" and
                    // is followed by a GodPassEvent, so subscribers can tell the two notices apart
                    // by type.
                    godStateEvent.setType("godState");
                    EventBus.getDefault().post(godStateEvent);
                    EventBus.getDefault().post(new GodPassEvent());
                }
            }
        }
        AppMethodBeat.o(99155);
        return false;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
     * the number.
     */
    public static void broadcastGodNumber(String data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, null, true, 138, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(99157);
        // The action and the extra key are the same string.
        Intent intent = new Intent("select_god_number");
        intent.putExtra("select_god_number", data);
        LocalBroadcastManager.getInstance(EnvironmentService.getInstance().getContext()).sendBroadcast(intent);
        AppMethodBeat.o(99157);
    }

    /**
     * Acts only on messages from one fixed sender account that carry a DefaultCustomAttachment;
     * anything else passes through. It never stops the message, whatever it broadcasts.
     */
    public static void handleGodConfirm(IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, null, true, 138, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(99158);
        if ("e9f1c5a36b5fca79aba03853e2cc788c".equals(message.getFromAccount())) {
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof DefaultCustomAttachment) {
                DefaultCustomAttachment attach = (DefaultCustomAttachment) attachment;
                String content = attach.getContent();
                JSONObject json = JSON.parseObject(content);
                // Both nested values are re-serialized to JSON strings before being put into the
                // local broadcast.
                String responseModel = JsonUtils.toJson(json.get("response_model"));
                String timelyInfo = JsonUtils.toJson(json.get("timelyInfo"));
                // request_id is read as a plain string, and the three extras go out under the same
                // keys they had in the content JSON.
                String requestId = json.getString("request_id");
                Intent intent = new Intent("com.wywk.godconfirmrequest");
                intent.putExtra("response_model", responseModel);
                intent.putExtra("timelyInfo", timelyInfo);
                intent.putExtra("request_id", requestId);
                LocalBroadcastManager.getInstance(EnvironmentService.getInstance().getContext()).sendBroadcast(intent);
            }
        }
        AppMethodBeat.o(99158);
    }

    /**
     * Returns true only when both a name and an avatar were found; the values are only checked and
     * reported, never returned or stored.
     */
    public static boolean checkAvatarAndName(IMessage message, boolean forceUpdate) {
        Object[] params = new Object[]{message, new Boolean(forceUpdate)};
        PatchResult result = PatchDispatcher.dispatch(params, null, true, 138, 11);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(99153);
        String fromAccount = message.getFromAccount();
        // Both start as "", so a message that matches no branch below fails the final check and is
        // reported.
        String avatar = "";
        String name = "";
        MsgAttachment attachment = message.getAttachment();
        // A busy notice shows a toast and posts AVChatType.UNKNOWN only when forceUpdate is false.
        // It is always consumed and returns false, so it never reaches the session.
        if (attachment != null && (attachment instanceof BusyNotityAttachment)) {
            if (!forceUpdate) {
                LuxToast.show(((BusyNotityAttachment) attachment).getMsg());
                EventBus.getDefault().post(AVChatType.UNKNOWN);
            }
            IMService.getInstance().getMessageService().consumeMessage(message);
            AppMethodBeat.o(99153);
            return false;
        }
        // Non-system senders, plus this one listed account, take name and avatar from the remote
        // extension, and both keys must be present. In P2P, a message from the current user uses
        // nameTo/avatarTo and any other uses name/avatar. Other session types use
        // nameTo/groupAvatar.
        if (!AccountTokenProvider.isSystemAccount(fromAccount) || "170_170000008".equals(fromAccount)) {
            Map<String, Object> ext = message.getRemoteExtension();
            if (ext != null) {
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    if (TextUtils.equals(fromAccount, UserManager.getInstance().getAccId())) {
                        if (ext.containsKey("nameTo") && ext.containsKey("avatarTo")) {
                            name = CountFormatter.getStringValue(ext, "nameTo");
                            avatar = CountFormatter.getStringValue(ext, "avatarTo");
                        }
                    } else {
                        if (ext.containsKey("name") && ext.containsKey("avatar")) {
                            name = CountFormatter.getStringValue(ext, "name");
                            avatar = CountFormatter.getStringValue(ext, "avatar");
                        }
                    }
                } else {
                    if (ext.containsKey("nameTo") && ext.containsKey("groupAvatar")) {
                        name = CountFormatter.getStringValue(ext, "nameTo");
                        avatar = CountFormatter.getStringValue(ext, "groupAvatar");
                    }
                }
            }
        } else if (attachment != null) {
            // System senders take the values from the attachment instead: order notices, default
            // custom attachments (parsed as JSON) and report notices each give an avatar and a
            // name; any other attachment leaves both empty.
            if (attachment instanceof OrderAttachment) {
                OrderAttachment orderAttachment = (OrderAttachment) attachment;
                avatar = orderAttachment.getAvatar();
                name = orderAttachment.getName();
            } else if (attachment instanceof DefaultCustomAttachment) {
                JSONObject json = JSON.parseObject(((DefaultCustomAttachment) attachment).getContent());
                avatar = json.getString("avatar");
                name = json.getString("name");
            } else if (attachment instanceof ReportNotifyAttachment) {
                ReportNotifyAttachment reportNotifyAttachment = (ReportNotifyAttachment) attachment;
                avatar = reportNotifyAttachment.getAvatar();
                name = reportNotifyAttachment.getName();
            }
        }
        // A missing avatar or name is reported with the message id, session and time, and returns
        // false.
        if (!StringUtils.isNotEmpty(avatar) || !StringUtils.isNotEmpty(name)) {
            // Example: msgId "a1", session "s1" and time 1000 are reported as
            // "msgId=a1,sessionId=s1,time=1000".
            ExceptionReporter.INSTANCE.report("messageIncoming", "no avatar&name",
                    "msgId=" + message.getUuid() + ",sessionId=" + message.getSessionId() + ",time=" + message.getTime());
            AppMethodBeat.o(99153);
            return false;
        } else {
            AppMethodBeat.o(99153);
            return true;
        }
    }

    /**
     * Foreground state decides which notifier calls run: in the foreground only notifyMessage
     * runs, and in the background notifyWithPush with false runs, followed by notifyMessage.
     */
    public static void dispatchToSession(IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, null, true, 138, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(99160);
        // Relationship attachments never reach the session list. Interaction attachments are
        // dropped while that setting is off.
        if (message.getAttachment() instanceof P2pRelationShipAttachment) {
            AppMethodBeat.o(99160);
            return;
        } else if ((message.getAttachment() instanceof HuDongAttachment) &&
                !IMSettingsManager.INSTANCE.isSettingBOff()) {
            AppMethodBeat.o(99160);
            return;
        } else if (AppLifecycleManager.getInstance().isForeground()) {
            String fromAccount = message.getFromAccount();
            MsgAttachment attachment = message.getAttachment();
            // In the foreground, system senders get extra handling first: a buyer-cancelled order
            // also opens the order-cancel route, and a report_response notice returns with no
            // notification at all.
            if (AccountTokenProvider.isSystemAccount(fromAccount)) {
                if (attachment instanceof OrderAttachment) {
                    OrderAttachment orderAttach = (OrderAttachment) attachment;
                    if (TextUtils.equals(orderAttach.getNotify_type(), "buyer_canceled_order")) {
                        BusRouter.invoke(EnvironmentService.getInstance().getContext(), "/order/orderNotifyCancel");
                    }
                } else if (attachment instanceof ReportNotifyAttachment) {
                    ReportNotifyAttachment report = (ReportNotifyAttachment) attachment;
                    if (report.getNotify_type().equals("report_response")) {
                        AppMethodBeat.o(99160);
                        return;
                    }
                }
            }
            NotificationHelper.getInstance().notifyMessage(message);
        } else {
            // In the background the push is requested before notifyMessage, and the system-sender
            // checks above are skipped.
            NotificationHelper.getInstance().notifyWithPush(message, false);
            NotificationHelper.getInstance().notifyMessage(message);
        }
        AppMethodBeat.o(99160);
    }
}
