/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the engine behind NIMClient's services. It logs in,
 * sends and receives messages, custom notifications and read receipts through the backend
 * stand-in (the /nim/* endpoints of stubs/backend/NimEndpoints), at the base URL of the app's
 * environment setting "key_api_host". A message's file is uploaded to the IM server before the
 * message is sent. Received events are polled while logged in, from the last one the account
 * fetched (what came while it was away first), and handed to the observers on the main thread. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        UserService, UserServiceObserve {

    static final NimCore INSTANCE = new NimCore();

    private static final long POLL_MS = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "nim-stand-in");
        t.setDaemon(true);
        return t;
    });

    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;
    private volatile String token;
    private volatile long lastSeq;
    private ScheduledFuture<?> poller;

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusMsgObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AttachmentProgress>> progressObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<NimUserInfo>>> userObservers = new CopyOnWriteArrayList<>();
    private final List<MsgAttachmentParser> parsers = new CopyOnWriteArrayList<>();
    private final Map<String, NimUserInfo> users = new java.util.concurrent.ConcurrentHashMap<>();

    private NimCore() {
    }

    public static StatusCode status() {
        return INSTANCE.status;
    }

    /** The logged-in account, or null. */
    public static String account() {
        return INSTANCE.status == StatusCode.LOGINED ? INSTANCE.account : null;
    }

    /** A new outgoing message of the logged-in account. */
    public static Message outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        Message m = new Message();
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.fromAccount = INSTANCE.account;
        m.msgType = type;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.time = System.currentTimeMillis();
        return m;
    }

    // ---- transport ----

    private static String baseUrl() {
        return debugprefs.DebugPrefs.get("key_api_host", "");
    }

    /** POSTs a JSON body to the backend; returns the envelope's data, or throws with the code. */
    static Object post(String path, JSONObject body) throws Exception {
        String base = baseUrl();
        if (base == null || base.isEmpty()) {
            throw new NimException(ResponseCode.RES_ETIMEOUT, "no IM server");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; in != null && (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        JSONObject answer = new JSONObject(buf.toString("UTF-8"));
        if (!"8000".equals(answer.optString("code"))) {
            int code;
            try {
                code = Integer.parseInt(answer.optString("code"));
            } catch (NumberFormatException e) {
                code = ResponseCode.RES_EXCEPTION;
            }
            throw new NimException(code, answer.optString("msg"));
        }
        return answer.opt("data");
    }

    static final class NimException extends Exception {
        final int code;

        NimException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JSONObject auth() throws JSONException {
        return new JSONObject().put("account", account).put("token", token);
    }

    /** The logged-in account and its token, as the IM server's calls carry them (the chat rooms use them too). */
    static JSONObject authBody() throws JSONException {
        return INSTANCE.auth();
    }

    private <T> Future<T> call(Callable<T> work) {
        Future<T> future = new Future<>();
        worker.execute(() -> {
            try {
                future.succeed(work.call());
            } catch (NimException e) {
                future.fail(e.code);
            } catch (Throwable e) {
                future.error(e);
            }
        });
        return future;
    }

    interface Callable<T> {
        T call() throws Exception;
    }

    /** Calls back on the main thread once the work is done; the callback may be set before or after. */
    static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code = ResponseCode.RES_SUCCESS;
        private T result;
        private Throwable error;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) {
                deliver();
            }
        }

        @Override
        public boolean abort() {
            // The abort call is ignored in this stub: it always returns false and never cancels
            // the queued work, so a login or send still runs to the end and calls back. The real
            // NIM SDK's abort tries to cancel the pending request, such as a login in progress.
            return false;
        }

        synchronized void succeed(T value) {
            result = value;
            finish();
        }

        synchronized void fail(int failCode) {
            code = failCode;
            finish();
        }

        synchronized void error(Throwable e) {
            error = e;
            finish();
        }

        private void finish() {
            done = true;
            deliver();
        }

        private void deliver() {
            RequestCallback<T> cb = callback;
            if (cb == null) {
                return;
            }
            callback = null;
            INSTANCE.main.post(() -> {
                if (error != null) {
                    cb.onException(error);
                } else if (code != ResponseCode.RES_SUCCESS) {
                    cb.onFailed(code);
                } else {
                    cb.onSuccess(result);
                }
            });
        }
    }

    private void setStatus(StatusCode code) {
        status = code;
        main.post(() -> {
            for (Observer<StatusCode> o : statusObservers) {
                o.onEvent(code);
            }
        });
    }

    private static <T> void toggle(List<T> list, T item, boolean register) {
        if (item == null) {
            return;
        }
        if (register) {
            if (!list.contains(item)) {
                list.add(item);
            }
        } else {
            list.remove(item);
        }
    }

    // ---- AuthService / AuthServiceObserver ----

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        setStatus(StatusCode.LOGINING);
        return call(() -> {
            try {
                JSONObject data = (JSONObject) post("/nim/login",
                        new JSONObject().put("account", info.getAccount()).put("token", info.getToken()));
                synchronized (this) {
                    account = info.getAccount();
                    token = info.getToken();
                    lastSeq = data == null ? 0 : data.optLong("seq");
                    startPolling();
                }
                setStatus(StatusCode.LOGINED);
                return info;
            } catch (NimException e) {
                setStatus(e.code == ResponseCode.RES_EUIDPASS ? StatusCode.PWD_ERROR : StatusCode.NET_BROKEN);
                throw e;
            }
        });
    }

    @Override
    public synchronized void logout() {
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
        account = null;
        token = null;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    private void startPolling() {
        if (poller != null) {
            poller.cancel(false);
        }
        poller = worker.scheduleWithFixedDelay(this::poll, 0, POLL_MS, TimeUnit.MILLISECONDS);
    }

    /** Fetches the events addressed to this account after the last one seen and dispatches them. */
    private void poll() {
        if (account == null) {
            return;
        }
        try {
            JSONArray events = (JSONArray) post("/nim/sync", auth().put("after", lastSeq));
            List<IMMessage> messages = new ArrayList<>();
            List<CustomNotification> notifications = new ArrayList<>();
            List<MessageReceipt> receipts = new ArrayList<>();
            for (int i = 0; events != null && i < events.length(); i++) {
                JSONObject e = events.getJSONObject(i);
                lastSeq = Math.max(lastSeq, e.optLong("seq"));
                String kind = e.optString("kind");
                String peer = e.optString("from").equals(account) ? e.optString("sessionId") : e.optString("from");
                SessionTypeEnum type = SessionTypeEnum.typeOfValue(e.optInt("sessionType"));
                String sessionId = type == SessionTypeEnum.Team ? e.optString("sessionId") : peer;
                if ("message".equals(kind)) {
                    messages.add(fromJson(e, sessionId, type));
                } else if ("notification".equals(kind)) {
                    CustomNotification n = new CustomNotification();
                    n.setSessionId(sessionId);
                    n.setSessionType(type);
                    n.setFromAccount(e.optString("from"));
                    n.setTime(e.optLong("time"));
                    n.setContent(e.optString("content", null));
                    notifications.add(n);
                } else if ("receipt".equals(kind)) {
                    receipts.add(new MessageReceipt(sessionId, e.optLong("time")));
                }
            }
            if (!messages.isEmpty() || !notifications.isEmpty() || !receipts.isEmpty()) {
                main.post(() -> {
                    if (!messages.isEmpty()) {
                        for (Observer<List<IMMessage>> o : receiveObservers) o.onEvent(messages);
                    }
                    for (CustomNotification n : notifications) {
                        for (Observer<CustomNotification> o : notificationObservers) o.onEvent(n);
                    }
                    if (!receipts.isEmpty()) {
                        for (Observer<List<MessageReceipt>> o : receiptObservers) o.onEvent(receipts);
                    }
                });
            }
        } catch (Exception ignored) {
            // The next poll tries again.
        }
    }

    /** A custom message's attachment, as the parsers the app registered read it (none without). */
    static MsgAttachment attachment(String attach) {
        if (attach != null && !attach.isEmpty()) {
            for (MsgAttachmentParser p : INSTANCE.parsers) {
                MsgAttachment a = p.parse(attach);
                if (a != null) {
                    return a;
                }
            }
        }
        return null;
    }

    private Message fromJson(JSONObject e, String sessionId, SessionTypeEnum type) {
        Message m = new Message();
        m.uuid = e.optString("uuid");
        m.sessionId = sessionId;
        m.sessionType = type;
        m.fromAccount = e.optString("from");
        m.msgType = MsgTypeEnum.typeOfValue(e.optInt("msgType"));
        m.direct = account != null && account.equals(m.fromAccount) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        m.status = MsgStatusEnum.success;
        m.time = e.optLong("time");
        m.content = e.optString("content", null);
        m.attachment = attachment(e.optString("attach", null));
        JSONObject ext = e.optJSONObject("remoteExt");
        if (ext != null) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ext.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, ext.opt(k));
            }
            m.remoteExtension = map;
        }
        return m;
    }

    // ---- MsgService / MsgServiceObserve ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored in this stub: a resent message goes through exactly the same
        // path as a first send. The real SDK uses the flag to mark the call as a retry of the same
        // message.
        message.setStatus(MsgStatusEnum.sending);
        return call(() -> {
            try {
                if (status != StatusCode.LOGINED) {
                    throw new NimException(ResponseCode.RES_EUNLOGIN, "not logged in");
                }
                // The file of a picture, voice or video goes up first: the message carries its url.
                if (message.getAttachment() instanceof FileAttachment) {
                    upload((FileAttachment) message.getAttachment());
                }
                JSONObject body = auth()
                        .put("uuid", message.getUuid())
                        .put("sessionId", message.getSessionId())
                        .put("sessionType", message.getSessionType().getValue())
                        .put("msgType", message.getMsgType().getValue())
                        .put("content", message.getContent());
                if (message.getAttachment() != null) {
                    body.put("attach", message.getAttachment().toJson(true));
                }
                if (message.getRemoteExtension() != null) {
                    body.put("remoteExt", new JSONObject(message.getRemoteExtension()));
                }
                JSONObject data = (JSONObject) post("/nim/send", body);
                if (message instanceof Message && data != null) {
                    ((Message) message).time = data.optLong("time");
                }
                message.setStatus(MsgStatusEnum.success);
            } catch (Exception e) {
                message.setStatus(MsgStatusEnum.fail);
                notifyStatus(message);
                throw e;
            }
            notifyStatus(message);
            return null;
        });
    }

    /** Uploads an attachment's file to the IM server, unless it has a url already (and is not forced), and fills its url. */
    private void upload(FileAttachment a) throws Exception {
        if (a.getPath() == null || a.getUrl() != null && !a.isForceUpload()) {
            return;
        }
        File file = new File(a.getPath());
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        JSONObject data = (JSONObject) post("/nim/upload", auth().put("name", file.getName())
                .put("data", java.util.Base64.getEncoder().encodeToString(bytes)));
        a.setUrl(data.getString("url"));
    }

    private void notifyStatus(IMMessage message) {
        main.post(() -> {
            for (Observer<IMMessage> o : statusMsgObservers) o.onEvent(message);
        });
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification n) {
        return call(() -> {
            post("/nim/notify", auth()
                    .put("sessionId", n.getSessionId())
                    .put("sessionType", n.getSessionType() == null ? 0 : n.getSessionType().getValue())
                    .put("content", n.getContent()));
            return null;
        });
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return call(() -> {
            post("/nim/receipt", auth().put("sessionId", sessionId).put("time", message.getTime()));
            return null;
        });
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        toggle(parsers, parser, true);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        // The stand-in keeps no recent-contact list of its own: the app's database counts unread.
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        // The stand-in keeps no message history on the device: the app's database holds it.
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        // As clearUnreadCount: the app's own session store holds the recent contacts.
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        toggle(notificationObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(statusMsgObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        toggle(receiptObservers, observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        // The progress observers are only stored in this stub. Nothing here ever notifies them, so
        // file uploads in sendMessage report no progress. The real SDK reports attachment transfer
        // progress through this observer.
        toggle(progressObservers, observer, register);
    }

    // ---- UserService / UserServiceObserve ----

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return call(() -> {
            JSONArray list = (JSONArray) post("/nim/users", auth().put("accounts", new JSONArray(accounts)));
            List<NimUserInfo> result = new ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject u = list.getJSONObject(i);
                NimUserInfo info = new NimUserInfo(u.optString("account"), u.optString("name", null),
                        u.optString("avatar", null));
                users.put(info.getAccount(), info);
                result.add(info);
            }
            if (!result.isEmpty()) {
                main.post(() -> {
                    for (Observer<List<NimUserInfo>> o : userObservers) o.onEvent(result);
                });
            }
            return result;
        });
    }

    @Override
    public List<NimUserInfo> getAllUserInfo() {
        return new ArrayList<>(users.values());
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : users.get(account);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        toggle(userObservers, observer, register);
    }

    /** A message of this stand-in. */
    public static class Message implements IMMessage {
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        MsgTypeEnum msgType;
        volatile MsgStatusEnum status;
        MsgDirectionEnum direct;
        String content;
        long time;
        MsgAttachment attachment;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        Map<String, Object> remoteExtension;
        Map<String, Object> localExtension;
        CustomMessageConfig config;
        String ext;

        public void setTime(long time) { this.time = time; }
        public void setSessionId(String sessionId) { this.sessionId = sessionId; }
        public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
        @Override public String getExt() { return ext; }
        @Override public void setExt(String ext) { this.ext = ext; }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
        @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public boolean isRemoteRead() { return status == MsgStatusEnum.read; }
    }
}
