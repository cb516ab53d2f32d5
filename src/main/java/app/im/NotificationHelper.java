/*
 * Decides whether an incoming IM message should ring, vibrate or show a system notification, and
 * builds the notification's text and tap target. Messages reach it in two ways: callers invoke
 * notifyMessage for sound and vibration, or notifyWithPush, and the IM push service calls back
 * into showNotification through the listener registered in the constructor. showNotification
 * filters the message, builds summary text with buildSummaryText and a tap Intent with buildIntent
 * (which defers to buildSystemIntent for system accounts), wraps it with buildPendingIntent and
 * hands the builder to the push config to load an image. State shared across calls is the set of
 * senders seen, the open chat's account and the time of the last alert.
 */
package app.im;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.audiochat.ReportNotifyAttachment;
import com.bx.baseim.extension.nelive.OrderAttachment;
import com.velvatra.nimlib.attachment.DefaultCustomAttachment;
import com.bx.baseim.extension.session.DriveInviteAttachment;
import com.bx.baseim.extension.session.HuDongAttachment;
import com.bx.baseim.model.SystemPatternModel;
import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.baseim.model.UIPattern31Model;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.util.IMSettingsManager;
import com.bx.core.common.SystemMessageType;
import com.bx.im.SoundVibrator;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.im.convert2.IMMessageHelper;
import app.im.convert2.RemarkCache;
import app.im.session2.MapIntKt;
import app.notify.IMNotifyManager;
import app.push4.PushServiceProvider;
import app.notification.NotificationBuilder;
import request.NotificationRequest;
import lifecycle.AppLifecycleManager;
import account.AccountTokenProvider;
import app.user2.UserManager;
import cache.CacheManager;
import app.meta.StringUtils;
import logging.Logger2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

// IMessage → Android 通知渲染 / 声音 / 震动入口，并监听推送回调。
public class NotificationHelper {

    /**
     * Accounts of senders that have been through showNotification; its size is read before the
     * current sender is added, so it is the count of earlier distinct senders.
     */
    public final HashSet<String> pendingAccounts = new HashSet<>();
    /**
     * Account of the chat now on screen, set through setCurSessionId; notifyMessage stays silent
     * for messages from this account.
     */
    public String curSessionId = "";

    /**
     * Returns the single shared instance held by InstanceHolder; the JVM runs the holder's static
     * initializer on first access, so the instance and its push listener are created lazily and
     * only once per class load.
     */
    public static NotificationHelper getInstance() {
        // Every method starts this way: if the dispatcher reports the call as supported, its
        // result is returned and the body below is skipped, so a change to a body may not take
        // effect while a dispatch is registered for that method index.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 176, 0);
        if (result.isSupported) {
            return (NotificationHelper) result.result;
        }
        // The AppMethodBeat i and o calls bracket the body with the same id; each early return
        // below calls o first, and any new return path must do the same to keep the pair balanced.
        AppMethodBeat.i(109392);
        NotificationHelper helper = InstanceHolder.getInstance();
        AppMethodBeat.o(109392);
        return helper;
    }

    /**
     * Holder class whose static field is built when the class is first touched, giving thread-safe
     * lazy creation without locking.
     */
    public static class InstanceHolder {
        public static final NotificationHelper instance;

        static {
            AppMethodBeat.i(109382);
            instance = new NotificationHelper();
            AppMethodBeat.o(109382);
        }

        public static NotificationHelper getInstance() {
            return instance;
        }
    }


    /**
     * Constructing the helper has a side effect: it registers a push listener with the IM service,
     * so each instance created adds another listener.
     */
    public NotificationHelper() {
        AppMethodBeat.i(109391);
        // Each push callback carries a push key, and onPushCallback passes it on so
        // showNotification can load a thumbnail by that key.
        IMService.getInstance().getPushService().addPushListener((pushKey, imMessage) -> {
                    onPushCallback(pushKey, imMessage);
                }
        );
        AppMethodBeat.o(109391);
    }

    /**
     * Delegates to the push config's notifyChange with 1 and null; the same 1 is the first
     * argument of the loadImage and loadThumbnail calls below.
     */
    public void cancelNotification() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 176, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(109394);
        PushServiceProvider.getPushConfig().notifyChange(1, null);
        AppMethodBeat.o(109394);
    }


    /**
     * Plays the default sound and vibration for a received one-to-one message unless one of the
     * checks below returns first; it shows no notification itself.
     */
    public void notifyMessage(IMessage msg) {
        if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 176, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(109395);
        if (msg == null) {
            AppMethodBeat.o(109395);
            return;
        }
        // 仅处理收到的单聊消息，并过滤特定来源。
        if (msg.getDirect() == MsgDirectionEnum.In && msg.getSessionType() == SessionTypeEnum.P2P) {
            MsgAttachment attachment = msg.getAttachment();
            // A TypeDataPatternModel attachment with msgSource 1 is dropped before any other
            // check.
            if (attachment instanceof TypeDataPatternModel && ((TypeDataPatternModel) attachment).msgSource == 1) {
                AppMethodBeat.o(109395);
                return;
            }
            // No alert when the sender's chat is already open, since the user is reading it.
            if (msg.getFromAccount().equals(curSessionId)) {
                Logger2.info(TAG2, "msgNotify curSessionId=" + curSessionId);
                AppMethodBeat.o(109395);
                return;
            }
            // The custom-session check applies only while setting A is not off; when it is off,
            // messages whose extension has sessionType 1002 still ring.
            if (!IMSettingsManager.INSTANCE.isSettingAOff()) {
                if (isCustomSession(msg)) {
                    AppMethodBeat.o(109395);
                    return;
                }
            }
            String fromAccount = msg.getFromAccount();
            // A per-account session setting means do-not-disturb for that sender; the log text
            // says so.
            if (IMSettingsManager.INSTANCE.hasSessionSetting(fromAccount)) {
                Logger2.info(TAG2, "ring account=" + fromAccount + ",nickname=" + msg.getFromNick() + "," + "开启了免打扰");
                AppMethodBeat.o(109395);
                return;
            }
            // Messages from customer-service accounts are skipped here.
            if (SessionEventManager.CustomerServiceFilter.isCustomerService(fromAccount)) {
                Logger2.info(TAG2, "filterCustomerServiceNewMessage，skip");
                AppMethodBeat.o(109395);
                return;
            }
            // Reaches playAlert(true, true) on the singleton, which is still throttled and muted
            // by vibrateAndPlayTone.
            alertDefault();
        }
        AppMethodBeat.o(109395);
    }

    /**
     * Text messages give their content; any other type asks IMMessageHelper for the attachment's
     * text with false as its flag.
     */
    public final String getMessageText(IMessage msg) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg}, this, false, 176, 15);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(109417);
        String text = "";
        msg.getFromAccount();
        if (msg.getMsgType() == MsgTypeEnum.text) {
            text = msg.getContent();
        } else {
            MsgAttachment attachment = msg.getAttachment();
            text = IMMessageHelper.getAttachmentText(attachment, false);
        }
        AppMethodBeat.o(109417);
        return text;
    }

    /**
     * Builds the notification body; sessionCount and msgCount are used only in the fallback text
     * when an exception is thrown.
     */
    public final String buildSummaryText(IMessage msg, int sessionCount, int msgCount) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg, new Integer(sessionCount),
                new Integer(msgCount)}, this, false, 176, 14);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(109416);
        try {
            Map<String, Object> ext = msg.getRemoteExtension();
            // Without a remote extension, the fixed phrase meaning "sent you a message" is
            // returned and the message content is not shown.
            if (ext == null) {
                AppMethodBeat.o(109416);
                return "发来一条消息";
            }
            String rawText = getMessageText(msg);
            String nickname = "";
            // Only team messages get a sender prefix; one-to-one messages with an extension return
            // the raw text unchanged.
            if (msg.getSessionType() == SessionTypeEnum.Team) {
                String admin_send = (String) ext.get("is_admin_send");
                //管理员发送的消息直接展示原文
                if ("1".equals(admin_send)) {
                    AppMethodBeat.o(109416);
                    return rawText;
                }

                //当前消息类型为文本、语音、图片、位置时展示群聊昵称
                MsgTypeEnum type = msg.getMsgType();
                // Text, audio, image and location messages are prefixed with a sender name; other
                // types may embed the name in their own text instead.
                boolean isTexeLike = type == MsgTypeEnum.text || type == MsgTypeEnum.audio || type ==
                        MsgTypeEnum.image || type == MsgTypeEnum.location;
                String fromAccount = msg.getFromAccount();
                String remarkAlias = "";
                // The name comes from the first non-empty of the local remark alias for the
                // sender, the group nickname in the extension and the sender's nick; for example,
                // with no alias, group nickname "A" and text "hi", the result is "A：hi" with a
                // full-width colon.
                if (!TextUtils.isEmpty(fromAccount)) {
                    remarkAlias = RemarkCache.INSTANCE.getAlias(fromAccount);
                }
                nickname = msg.getFromNick();
                if (TextUtils.isEmpty(remarkAlias)) {
                    remarkAlias = IMMessageHelper.getGroupNickname(ext);
                    if (TextUtils.isEmpty(remarkAlias)) {
                        remarkAlias = nickname;
                    }
                }
                // With no name at all, the bare text is returned rather than a string that starts
                // with a colon.
                if (isTexeLike) {
                    if (!TextUtils.isEmpty(remarkAlias)) {
                        AppMethodBeat.o(109416);
                        return String.format("%s：%s", remarkAlias, rawText);
                    } else {
                        AppMethodBeat.o(109416);
                        return rawText;
                    }
                }
                MsgAttachment attachment = msg.getAttachment();
                if (attachment instanceof TypeDataPatternModel) {
                    // Pattern attachments render their own text and receive the resolved name so
                    // it can be placed inside the sentence.
                    rawText = ((TypeDataPatternModel) attachment).getAliasTextContent(false, remarkAlias);
                    if (attachment instanceof UIPattern31Model) {
                        UIPattern31Model snatch = ((UIPattern31Model) attachment);
                        // Red-packet messages get the prefix string resource before their text.
                        if (snatch.isRedPacket()) {
                            rawText = String.format("%s%s", LuxResourcesKt.getString(ResourceIds.redPacketPrefix), rawText);
                        }
                    }
                }
            }
            AppMethodBeat.o(109416);
            return rawText;
        } catch (Exception ex) {
            AppMethodBeat.o(109416);
            return sessionCount + "个联系人，发来了" + msgCount + "条消息";
        }
    }

    /**
     * Chooses the screen opened by tapping the notification; it returns null when no route applies
     * or any exception is thrown, and showNotification then shows nothing.
     */
    @Nullable
    public final Intent buildIntent(IMessage msg) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg}, this, false, 176, 12);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        AppMethodBeat.i(109414);
        Intent res = null;
        try {
            if (!IMService.getInstance().getAuthService().isAccountLogged() && msg == null) {
                AppMethodBeat.o(109414);
                return null;
            }
            // A null application context means no Intent can target a class, so null is returned.
            Context context = EnvironmentService.getInstance().getContext();
            if (context == null) {
                AppMethodBeat.o(109414);
                return null;
            }
            // A urlScheme string in the push payload wins over every session-based route below.
            Map<String, Object> payload = msg.getPushPayload();
            if (payload != null && payload.get("urlScheme") instanceof String) {
                try {
                    Postcard postcard;
                    String url = (String) payload.get("urlScheme");
                    // Web links open the web page entry route with the link passed as "url"; any
                    // other scheme is parsed as an ARouter URI.
                    if (url.startsWith("http")) {
                        postcard = ARouter.getInstance().build("/webpage/entry").withString("url", url);
                    } else {
                        postcard = ARouter.getInstance().build(Uri.parse(url));
                    }
                    // completion resolves the postcard against the route table so getDestination
                    // and getExtras are filled; it must run before the Intent is made.
                    LogisticsCenter.completion(postcard);
                    res = new Intent(context, postcard.getDestination());
                    res.putExtras(postcard.getExtras());
                    AppMethodBeat.o(109414);
                    return res;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Team messages open the group page keyed by the session id, which for teams is the
            // group id; an empty id yields null.
            if (msg.getSessionType() == SessionTypeEnum.Team) {
                String sessionId = msg.getSessionId(); //群聊的sessionId为群聊ID
                if (TextUtils.isEmpty(sessionId)) {
                    AppMethodBeat.o(109414);
                    return null;
                }
                res = new Intent();
                Postcard postcard = ARouter.getInstance().build("/message/group");
                LogisticsCenter.completion(postcard);
                res.setClass(context, postcard.getDestination());
                res.putExtra("groupId", sessionId);
                AppMethodBeat.o(109414);
                return res;
            } else {
                String jgUserToken = msg.getFromAccount();
                MsgAttachment attachment = msg.getAttachment();
                // Interaction attachments open the dynamic notify page for the sender's token,
                // clearing activities above it.
                if (attachment != null && attachment instanceof HuDongAttachment) {
                    res = new Intent();
                    Postcard postcard = ARouter.getInstance().build("/message/dynamicNotify");
                    LogisticsCenter.completion(postcard);
                    res.setClass(context, postcard.getDestination());
                    res.putExtra("token", jgUserToken);
                    res.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppMethodBeat.o(109414);
                    return res;
                }
                // System accounts are routed by buildSystemIntent, and its null result is returned
                // as is.
                if (AccountTokenProvider.isSystemAccount(jgUserToken)) {
                    res = buildSystemIntent(msg, context);
                    AppMethodBeat.o(109414);
                    return res;
                }

                // When the message has no remote extension, one is made from the sender's account
                // and nick so the steps below can read "token" and "name".
                Map<String, Object> ext = msg.getRemoteExtension();
                if (ext == null) {
                    ext = new HashMap<>();
                    ext.put("token", jgUserToken);
                    ext.put("name", msg.getFromNick());
                }
                String isAdminSend = (String) ext.get("is_admin_send");
                String token = (String) ext.get("token");
                // Admin-sent messages carrying one of the four listed tokens go only to the fixed
                // pages below; a listed token that no branch below matches returns null instead of
                // the chat page.
                if ("1".equals(isAdminSend) && ("0c52ff000ec3d11a4ab0afaaf6e48f17".equals(token) ||
                        "9a18aff91a38b421829fcfb0a1de081c".equals(token) || "e9f1c5a36b5fca79aba03853e2cc788c".equals
                        (token) || "5616c87f69d52acc386b4d0354132c37".equals(token))) {


                    // The pageIndex extra selects the tab: 0 for the second listed token, 1 for
                    // the fourth.
                    if ("0c52ff000ec3d11a4ab0afaaf6e48f17".equals(token)) {
                        Postcard postcard = ARouter.getInstance().build("/message/center");
                        LogisticsCenter.completion(postcard);
                        res = new Intent(context, postcard.getDestination());
                        AppMethodBeat.o(109414);
                        return res;
                    }

                    if ("9a18aff91a38b421829fcfb0a1de081c".equals(token)) {
                        Postcard postcard = ARouter.getInstance().build("/order/qiangpai");
                        LogisticsCenter.completion(postcard);
                        res = new Intent();
                        res.setClass(context, postcard.getDestination());
                        res.putExtra("pageIndex", 0);
                        AppMethodBeat.o(109414);
                        return res;
                    }

                    if ("5616c87f69d52acc386b4d0354132c37".equals(token)) {
                        Postcard postcard = ARouter.getInstance().build("/order/qiangpai");
                        LogisticsCenter.completion(postcard);
                        res = new Intent();
                        res.setClass(context, postcard.getDestination());
                        res.putExtra("pageIndex", 1);
                        AppMethodBeat.o(109414);
                        return res;
                    }
                    AppMethodBeat.o(109414);
                    return null;
                }

                // Drive invitations open the chat with the inviter's name, token and avatar from
                // the attachment, not from the extension.
                if (msg.getAttachment() instanceof DriveInviteAttachment) {
                    Postcard postcard = ARouter.getInstance().build("/message/messagePage");
                    LogisticsCenter.completion(postcard);
                    res = new Intent(context, postcard.getDestination());
                    res.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    DriveInviteAttachment inviteAttachment = (DriveInviteAttachment) msg.getAttachment();
                    res.putExtra("userName", inviteAttachment.getNickName());
                    res.putExtra("userToken", inviteAttachment.getToken());
                    res.putExtra("userAvatar", inviteAttachment.getAvatar());
                    AppMethodBeat.o(109414);
                    return res;
                }

                // Default route: the one-to-one chat page, with CLEAR_TOP so an existing instance
                // is brought forward and activities above it are cleared.
                Postcard postcard = ARouter.getInstance().build("/message/messagePage");
                LogisticsCenter.completion(postcard);
                res = new Intent(context, postcard.getDestination());
                res.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                String userName, userAvatar;
                // If the extension's token is the current user's own account, the peer's data sit
                // in nameTo and avatarTo; otherwise in name and avatar; the token extra is passed
                // unchanged either way.
                if (UserManager.getInstance().isSameAccId((String) ext.get("token"))) {
                    userName = (String) ext.get("nameTo");
                    userAvatar = (String) ext.get("avatarTo");
                } else {
                    userName = (String) ext.get("name");
                    userAvatar = (String) ext.get("avatar");
                }
                res.putExtra("userName", userName);
                res.putExtra("userToken", (String) ext.get("token"));
                res.putExtra("userAvatar", userAvatar);
                AppMethodBeat.o(109414);
                return res;
            }
        } catch (Exception e) {
            // 出错时不生成跳转
        }
        AppMethodBeat.o(109414);
        return null;
    }

    /**
     * Wraps the Intent for the notification tap, with FLAG_UPDATE_CURRENT so a PendingIntent that
     * matches gets the new extras.
     */
    public final PendingIntent buildPendingIntent(Context context, Intent intent) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{context, intent}, this, false, 176, 10);
        if (result.isSupported) {
            return (PendingIntent) result.result;
        }
        AppMethodBeat.i(109408);
        PendingIntent activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is taken from the current time, so each notification gets its own
            // PendingIntent with its own extras. FLAG_IMMUTABLE exists from API 23 and is set there.
            activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent
                    .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Before API 23 only FLAG_UPDATE_CURRENT is passed; the cast to int keeps the low 32
            // bits of the time, so two calls within the same millisecond share a request code.
            activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent
                    .FLAG_UPDATE_CURRENT);
        }
        AppMethodBeat.o(109408);
        return activity;
    }

    /**
     * Routes messages from system accounts; exceptions here, such as from JSON parsing, are not
     * caught here and reach buildIntent's catch, which returns null.
     */
    @Nullable
    public final Intent buildSystemIntent(IMessage msg, Context context) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg, context}, this, false, 176, 13);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        AppMethodBeat.i(109415);
        String fromAccount = msg.getFromAccount();
        Intent intent;
        // This one account opens the customer-service chat whatever its attachment.
        if ("170_170000008".equals(fromAccount)) {
            intent = new Intent();
            Postcard postcard = ARouter.getInstance().build("/customerService/startChat");
            LogisticsCenter.completion(postcard);
            intent.setClass(context, postcard.getDestination());
            AppMethodBeat.o(109415);
            return intent;
        }

        // Only these four attachment types can produce a route; any other attachment, or none,
        // gives null.
        MsgAttachment attachment = msg.getAttachment();
        if (attachment instanceof OrderAttachment || attachment instanceof ReportNotifyAttachment || attachment
                instanceof DefaultCustomAttachment || attachment instanceof SystemPatternModel) {
            String sessionAccount = msg.getSessionId();
            String title = "";
            String isAdminSend = "";
            // Order and report attachments expose the title and admin flag directly;
            // SystemPatternModel is not read, so it keeps an empty flag and takes its title from
            // the sender's nick.
            if (attachment instanceof OrderAttachment) {
                OrderAttachment orderAttachment = (OrderAttachment) attachment;
                title = orderAttachment.getName();
                isAdminSend = orderAttachment.getIs_admin_send();
            } else if (attachment instanceof ReportNotifyAttachment) {
                ReportNotifyAttachment orderAttachment = (ReportNotifyAttachment) attachment;
                title = orderAttachment.getName();
                isAdminSend = orderAttachment.getIs_admin_send();
            } else if (attachment instanceof DefaultCustomAttachment) {
                // For the default custom attachment both fields are read from its JSON content,
                // and each is left empty when its key is absent.
                String content = ((DefaultCustomAttachment) attachment).getContent();
                if (StringUtils.isNotEmpty(content)) {
                    JSONObject contentObj = JSON.parseObject(content);
                    if (contentObj != null) {
                        if (contentObj.containsKey("is_admin_send")) {
                            isAdminSend = contentObj.getString("is_admin_send");
                        }
                        if (contentObj.containsKey("name")) {
                            title = contentObj.getString("name");
                        }
                    }
                }
            }
            // An empty title falls back to the sender's nick.
            if (TextUtils.isEmpty(title)) {
                title = msg.getFromNick();
            }
            //-> 通知消息逻辑 ,通知消息&&标题存在
            if (!(attachment instanceof SystemPatternModel) && (!TextUtils.equals("1", isAdminSend) || !StringUtils.isNotEmpty(title))) {
                // Reached for non-SystemPatternModel attachments when the admin flag is not
                // exactly "1" or the title is empty; for example, content
                // {"is_admin_send":"1","name":"T"} passes and the routing below runs.
                AppMethodBeat.o(109415);
                return null;
            }
            intent = new Intent();
            // The three listed accounts open the message center with the title and session
            // account; any other account returns null even after passing the checks above.
            switch (fromAccount) {
                case "170_170000001":
                    Postcard postcard = ARouter.getInstance().build("/message/center");
                    LogisticsCenter.completion(postcard);
                    intent.setClass(context, postcard.getDestination());
                    intent.putExtra("messageTitle", title);
                    intent.putExtra("messageAccount", sessionAccount);
                    break;
                case "170_170000003":
                    Postcard postcard2 = ARouter.getInstance().build("/message/center");
                    LogisticsCenter.completion(postcard2);
                    intent.setClass(context, postcard2.getDestination());
                    intent.putExtra("messageTitle", title);
                    intent.putExtra("messageAccount", sessionAccount);
                    break;
                case "170_170000004":
                    Postcard postcard3 = ARouter.getInstance().build("/message/center");
                    LogisticsCenter.completion(postcard3);
                    intent.setClass(context, postcard3.getDestination());
                    intent.putExtra("messageTitle", title);
                    intent.putExtra("messageAccount", sessionAccount);
                    // Only this account also tags the page with the System message type.
                    intent.putExtra("type", SystemMessageType.System);
                    break;
                default:
                    AppMethodBeat.o(109415);
                    return null;
            }
            AppMethodBeat.o(109415);
            return intent;
        } else {
            AppMethodBeat.o(109415);
            return null;
        }
    }

    /**
     * Reads sessionType from the remote extension with 0 as the fallback; only the value 1002
     * counts as custom, and a message with no extension is not custom.
     */
    public final boolean isCustomSession(@NonNull IMessage msg) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg}, this, false, 176, 4);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109397);
        Map<String, Object> ext = msg.getRemoteExtension();
        if (ext == null) {
            AppMethodBeat.o(109397);
            return false;
        }

        int sessionType = MapIntKt.getIntOrDefault(ext, "sessionType", 0);
        if (sessionType == 1002) {
            AppMethodBeat.o(109397);
            return true;
        }
        AppMethodBeat.o(109397);
        return false;
    }

    /**
     * Plays sound and vibration with the default tone through the singleton.
     */
    public void alertDefault() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 176, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(109398);
        NotificationHelper.getInstance().playAlert(true, true);
        AppMethodBeat.o(109398);
    }

    /**
     * Like alertDefault, but the caller chooses the tone type passed to SoundVibrator.
     */
    public void vibrateAndPlay(int type) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(type)}, this, false, 176, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(109399);
        NotificationHelper.getInstance().vibrateAndPlayTone(true, true, type);
        AppMethodBeat.o(109399);
    }

    /**
     * Shows a notification from a prepared request, routed by its scheme rather than by message
     * content.
     */
    public void sendNotification(@Nullable NotificationRequest request) {
        if (PatchDispatcher.dispatch(new Object[]{request}, this, false, 176, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(109407);
        if (request == null) {
            AppMethodBeat.o(109407);
            return;
        }
        Context context = EnvironmentService.getInstance().getContext();
        if (context == null) {
            AppMethodBeat.o(109407);
            return;
        }
        // Requests not marked for the foreground are dropped while the app is in the foreground.
        if (!request.isShowInForeground() && AppLifecycleManager.getInstance().isForeground()) {
            AppMethodBeat.o(109407);
            return;
        }

        // The do-not-disturb check uses the request's account, as showNotification does with the
        // sender.
        if (IMSettingsManager.INSTANCE.hasSessionSetting(request.getAccount())) {
            AppMethodBeat.o(109407);
            return;
        }
        try {
            // A request without a scheme has no tap target and is dropped.
            if (TextUtils.isEmpty(request.getScheme())) {
                AppMethodBeat.o(109407);
                return;
            }
            Intent intent;
            try {
                Postcard postcard = ARouter.getInstance().build(Uri.parse(request.getScheme()));
                LogisticsCenter.completion(postcard);
                Class clz = postcard.getDestination();
                // A scheme that matches no route leaves the destination null; it is logged and
                // nothing is shown.
                if (clz == null) {
                    Logger2.error("YppNotificationHelper sendNotification Postcard: Scheme=" + request.getScheme());
                    AppMethodBeat.o(109407);
                    return;
                }
                intent = new Intent(context, clz);
                intent.putExtras(postcard.getExtras());
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error("YppNotificationHelper sendNotification Postcard: Scheme=" + request.getScheme());
                AppMethodBeat.o(109407);
                return;
            }
            // Empty content falls back to the phrase "有一条新消息" for both the body and the ticker.
            NotificationBuilder builder = new NotificationBuilder();
            builder.setPendingIntent(buildPendingIntent(context, intent));
            String desc = request.getContent();
            if (TextUtils.isEmpty(desc)) {
                desc = "有一条新消息";
            }
            builder.setTitle(request.getTitle());
            builder.setIcon(request.getIcon());
            builder.setContent(desc);
            builder.setTicker(desc);
            Logger2.info(TAG2, "msgNotify showNotification");
            // The builder is passed to loadImage with the request's notify id, and that is the
            // last step here.
            PushServiceProvider.getPushConfig().loadImage(1, request.getNotifyId(), builder);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("YppNotificationHelper sendNotification e = " + e.getMessage());
        }
        AppMethodBeat.o(109407);
    }


    /**
     * Entry without a push key, so the image is later loaded by the database message id.
     */
    public void notifyWithPush(@Nullable IMessage message, boolean needAdvanceWork) {
        if (PatchDispatcher.dispatch(new Object[]{message, new Boolean(needAdvanceWork)}, this, false, 176, 7)
                .isSupported) {
            return;
        }
        AppMethodBeat.i(109400);
        showNotification(message, needAdvanceWork, false, null);
        AppMethodBeat.o(109400);
    }

    /**
     * Shared by notifyWithPush and the push callback; needAdvanceWork is not read in this body,
     * and hasPushKey decides which image loader runs.
     */
    @SuppressLint("InlinedApi")
    public final void showNotification(@Nullable IMessage message, boolean needAdvanceWork, boolean hasPushKey, String
            pushKey) {
        if (PatchDispatcher.dispatch(new Object[]{message, new Boolean(needAdvanceWork), new Boolean(hasPushKey),
                pushKey}, this, false, 176, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(109405);
        // Outgoing and null messages never notify.
        if (message == null || message.getDirect() == MsgDirectionEnum.Out) {
            AppMethodBeat.o(109405);
            return;
        }
        // Messages without a config are logged and skipped, because enablePush is read from the
        // config below.
        if (message.getConfig() == null) {
            Logger2.info(TAG2, "msgNotify config==null msgId=" + message.getUuid() + ",sessionId=" + message
                    .getSessionId());
            AppMethodBeat.o(109405);
            return;
        }

        {
            MsgAttachment attachment = message.getAttachment();
            // Pattern attachments can suppress pushes through blockPush.
            if (attachment instanceof TypeDataPatternModel && ((TypeDataPatternModel) attachment).blockPush()) {
                AppMethodBeat.o(109405);
                return;
            }
        }

        String fromAccount = message.getFromAccount();
        if (IMSettingsManager.INSTANCE.hasSessionSetting(fromAccount)) {
            Logger2.info(TAG2, "msgNotify account=" + fromAccount + ",nickname=" + message.getFromNick() + "," + "开启了免打扰");
            AppMethodBeat.o(109405);
            return;
        }
        // When the config disables push, the extension can only veto: a String "enablePush" other
        // than exactly "true" stops here, while an absent key or a non-String value keeps enable
        // true and the notification goes on.
        if (!message.getConfig().enablePush) {
            boolean enable = true;
            Map<String, Object> ext = message.getRemoteExtension();
            if (ext != null && ext.containsKey("enablePush")) {
                Object o = ext.get("enablePush");
                if (o instanceof String) {
                    enable = "true".equals(o);
                    Logger2.debug("YppNotificationHelper ext enable = " + enable);
                }
            }
            Logger2.debug("YppNotificationHelper ext enablePush = " + enable);
            if (!enable) {
                AppMethodBeat.o(109405);
                return;
            }
        }


        Context context = EnvironmentService.getInstance().getContext();
        if (context == null) {
            AppMethodBeat.o(109405);
            return;
        }

        try {
            // Summary text is built before the sender is added, so sessionCount counts earlier
            // senders and msgCount is the cached unread count plus one; for example, 4 unread
            // gives 5.
            String msgText = buildSummaryText(message, pendingAccounts.size(), CacheManager.getInstance().getInt
                    ("unread_msg_num", 0) + 1);
            pendingAccounts.add(message.getFromAccount());

            // Without a tap target nothing is shown, though the sender has already been added to
            // pendingAccounts.
            Intent intent = buildIntent(message);
            if (intent == null) {
                Logger2.info(TAG2, "msgNotify msgIntent==null msgId=" + message.getUuid());
                AppMethodBeat.o(109405);
                return;
            }
            NotificationBuilder builder = new NotificationBuilder();
            builder.setPendingIntent(buildPendingIntent(context, intent));
            // When shouldSkipMessage is true, the converted message supplies the title and avatar
            // and the summary the body; if conversion fails or the text is empty, a generic body
            // is used.
            if (IMNotifyManager.getInstance().shouldSkipMessage(message)) {
                IMMessageBase imMessageBase = IMMessageHelper.convertMessage(message);
                if (imMessageBase == null || msgText == null || "".equals(msgText)) {
                    builder.setContent("有一条新消息");
                    builder.setTicker("");
                } else {
                    builder.setTitle(imMessageBase.getSessionName());
                    builder.setContent(msgText);
                    builder.setTicker(msgText);
                    builder.setIcon(imMessageBase.getSessionAvatar());
                }
            } else {
                // Otherwise only the generic phrase is shown, as the title with an empty ticker.
                builder.setTitle("有一条新消息");
                builder.setTicker("");
            }
            Logger2.info(TAG2, "msgNotify showNotification");
            // Push callbacks load a thumbnail by push key; other callers load an image by database
            // message id.
            if (hasPushKey) {
                PushServiceProvider.getPushConfig().loadThumbnail(1, pushKey, builder);
            } else {
                PushServiceProvider.getPushConfig().loadImage(1, message.getDbMsgId(),
                        builder);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Logger2.error("YppNotificationHelper sendNotification oom e = " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("YppNotificationHelper sendNotification e = " + e.getMessage());
        }
        AppMethodBeat.o(109405);
    }

    /**
     * Log tag used with the info calls in this class.
     */
    private static final String TAG2 = "YppNotificationHelper";

    /**
     * Time in milliseconds of the last alert that actually played, used to throttle alerts to one
     * per second.
     */
    public long lastVibrateTime;

    /**
     * Target of the push listener; it always passes hasPushKey true with the callback's key.
     */
    private void onPushCallback(String pushKey, IMessage imMessage) {
        if (PatchDispatcher.dispatch(new Object[]{pushKey, imMessage}, this, false, 176, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(109420);
        showNotification(imMessage, false, true, pushKey);
        AppMethodBeat.o(109420);
    }

    /**
     * Setting this makes notifyMessage skip messages from that account.
     */
    public void setCurSessionId(String curSessionId) {
        this.curSessionId = curSessionId;
    }

    /**
     * Uses ActionController.defaultTone as the tone type.
     */
    public void playAlert(boolean playSound, boolean vibrate) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(playSound), new Boolean(vibrate)}, this, false, 176, 16)
                .isSupported) {
            return;
        }
        AppMethodBeat.i(109418);
        vibrateAndPlayTone(playSound, vibrate, ActionController.defaultTone);
        AppMethodBeat.o(109418);
    }

    public void vibrateAndPlayTone(boolean playSound, boolean vibrate, int type) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(playSound), new Boolean(vibrate), new Integer(type)},
                this, false, 176, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(109419);
        // Calls less than 1000 ms after the last played alert are dropped; for example, alerts at
        // 0 ms and 1000 ms both play, but one at 600 ms does not.
        if (System.currentTimeMillis() - lastVibrateTime < 1000) {
            AppMethodBeat.o(109419);
            return;
        }
        Logger2.debug("vibrateAndPlayTone sound = " + playSound + " , shake = " + vibrate);
        SoundVibrator instance = SoundVibrator.INSTANCE;
        // In silent mode the call returns before the timestamp is updated, so it does not start a
        // new throttle window.
        if (instance.isSilentMode()) {
            Logger2.debug("vibrateAndPlayTone 静音模式开启");
            AppMethodBeat.o(109419);
            return;
        }
        // The timestamp is set before vibrating and playing, so the window starts even if neither
        // flag is true.
        lastVibrateTime = System.currentTimeMillis();
        if (vibrate) {
            instance.vibrate2();
        }
        if (playSound) {
            instance.playSound(type);
        }
        AppMethodBeat.o(109419);
    }

}
