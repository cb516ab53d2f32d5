/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the chat rooms behind ChatRoomService and
 * ChatRoomServiceObserver. A logged-in account (or a guest, in independent mode) enters a room on
 * the IM server of the backend stand-in (the /nim/chatroom/* endpoints of
 * stubs/backend/NimChatRoomEndpoints); while it is in a room, the room's messages and kick-outs
 * are polled and handed to the observers on the main thread. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NimChatRoom implements ChatRoomService, ChatRoomServiceObserver {

    static final NimChatRoom INSTANCE = new NimChatRoom();

    private static final long POLL_MS = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "nim-chatroom-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** Room id -> the credentials the room was entered with (account and token, or a guest's). */
    private final Map<String, JSONObject> rooms = new ConcurrentHashMap<>();
    /** Room id -> the code its last failed entry ended with. */
    private final Map<String, Integer> enterErrors = new ConcurrentHashMap<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickObservers = new CopyOnWriteArrayList<>();
    /** Room id -> the number of the last event seen in it. */
    private final Map<String, Long> seqs = new ConcurrentHashMap<>();
    private volatile boolean broken;
    private ScheduledFuture<?> poller;

    private NimChatRoom() {
    }

    /**
     * retryCount is ignored in this stub, so entry is tried once and a failure is reported at
     * once. The NIM SDK instead retries a failed entry up to that many times.
     */
    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        NimCore.Future<EnterChatRoomResultData> future = new NimCore.Future<>();
        String roomId = data.getRoomId();
        worker.execute(() -> {
            try {
                JSONObject who;
                if (data.isIndependentMode()) {
                    // A guest: the account and token given, or none (an anonymous member).
                    who = new JSONObject().put("account", data.getAccount()).put("token", data.getToken())
                            .put("guest", true);
                } else {
                    if (NimCore.status() != StatusCode.LOGINED) {
                        throw new NimCore.NimException(ResponseCode.RES_EUNLOGIN, "not logged in");
                    }
                    who = NimCore.authBody();
                }
                JSONObject body = new JSONObject(who.toString()).put("roomId", roomId)
                        .put("nick", data.getNick()).put("avatar", data.getAvatar());
                if (data.getExtension() != null) {
                    body.put("ext", new JSONObject(data.getExtension()));
                }
                JSONObject answer = (JSONObject) NimCore.post("/nim/chatroom/enter", body);
                if (answer != null && answer.has("account")) {
                    who.put("account", answer.getString("account"));
                }
                synchronized (this) {
                    seqs.put(roomId, answer == null ? 0L : answer.optLong("seq"));
                    rooms.put(roomId, who);
                    enterErrors.remove(roomId);
                    startPolling();
                }
                status(StatusCode.LOGINED, roomId);
                future.succeed(new EnterChatRoomResultData(roomId, who.optString("account", null)));
            } catch (NimCore.NimException e) {
                enterErrors.put(roomId, e.code);
                future.fail(e.code);
            } catch (Throwable e) {
                enterErrors.put(roomId, ResponseCode.RES_EXCEPTION);
                future.error(e);
            }
        });
        return future;
    }

    @Override
    public void exitChatRoom(String roomId) {
        JSONObject who = rooms.remove(roomId);
        if (who == null) {
            return;
        }
        worker.execute(() -> {
            try {
                NimCore.post("/nim/chatroom/exit", new JSONObject(who.toString()).put("roomId", roomId));
            } catch (Exception ignored) {
                // The server forgets members it no longer hears from when the room closes.
            }
        });
        stopPollingIfIdle();
    }

    @Override
    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        toggle(messageObservers, observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        toggle(kickObservers, observer, register);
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

    private void status(StatusCode code, String roomId) {
        ChatRoomStatusChangeData change = new ChatRoomStatusChangeData(code, roomId);
        main.post(() -> {
            for (Observer<ChatRoomStatusChangeData> o : statusObservers) o.onEvent(change);
        });
    }

    private synchronized void startPolling() {
        if (poller == null) {
            // Room events reach this stub only by polling the server every POLL_MS, which is 300
            // ms, so messages and kick-outs can arrive up to that late. The NIM SDK receives them
            // over its own connection.
            poller = worker.scheduleWithFixedDelay(this::poll, 0, POLL_MS, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void stopPollingIfIdle() {
        if (rooms.isEmpty() && poller != null) {
            poller.cancel(false);
            poller = null;
        }
    }

    /** Fetches, for every room this device is in, the events after the last one seen. */
    private void poll() {
        for (Map.Entry<String, JSONObject> room : rooms.entrySet()) {
            String roomId = room.getKey();
            try {
                JSONArray events = (JSONArray) NimCore.post("/nim/chatroom/sync",
                        new JSONObject(room.getValue().toString()).put("roomId", roomId).put("after", seqs.getOrDefault(roomId, 0L)));
                if (broken) {
                    broken = false;
                    status(StatusCode.LOGINED, roomId);
                }
                List<ChatRoomMessage> messages = new ArrayList<>();
                for (int i = 0; events != null && i < events.length(); i++) {
                    JSONObject e = events.getJSONObject(i);
                    seqs.put(roomId, Math.max(seqs.getOrDefault(roomId, 0L), e.optLong("seq")));
                    if ("kick".equals(e.optString("kind"))) {
                        rooms.remove(roomId);
                        // Every kick-out is reported with reason CHAT_ROOM_INVALID and no
                        // extension. The NIM SDK reports the reason the server gave, such as being
                        // kicked by a manager.
                        ChatRoomKickOutEvent kick = new ChatRoomKickOutEvent(roomId,
                                ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID, null);
                        main.post(() -> {
                            for (Observer<ChatRoomKickOutEvent> o : kickObservers) o.onEvent(kick);
                        });
                    } else {
                        messages.add(message(e, roomId, room.getValue().optString("account")));
                    }
                }
                if (!messages.isEmpty()) {
                    main.post(() -> {
                        for (Observer<List<ChatRoomMessage>> o : messageObservers) o.onEvent(messages);
                    });
                }
            } catch (NimCore.NimException e) {
                // The server no longer has this member in the room.
                rooms.remove(roomId);
                enterErrors.put(roomId, e.code);
                status(StatusCode.UNLOGIN, roomId);
            } catch (Exception e) {
                if (!broken) {
                    broken = true;
                    status(StatusCode.NET_BROKEN, roomId);
                }
            }
        }
        stopPollingIfIdle();
    }

    private static Message message(JSONObject e, String roomId, String account) throws JSONException {
        Message m = new Message();
        m.uuid = e.optString("uuid");
        m.sessionId = roomId;
        m.fromAccount = e.optString("from");
        m.msgType = MsgTypeEnum.typeOfValue(e.optInt("msgType"));
        m.direct = m.fromAccount.equals(account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        m.status = MsgStatusEnum.success;
        m.time = e.optLong("time");
        m.content = e.optString("content", null);
        if (m.msgType == MsgTypeEnum.notification) {
            // A chat-room notification (a command of the app's server...): its type and extension.
            ChatRoomNotificationAttachment notification = new ChatRoomNotificationAttachment();
            notification.parse(new JSONObject(e.optString("attach", "{}")));
            m.attachment = notification;
        } else {
            m.attachment = NimCore.attachment(e.optString("attach", null));
        }
        return m;
    }

    /** A chat-room message of this stand-in: the IM message, in the room's session. */
    static final class Message extends NimCore.Message implements ChatRoomMessage {
        Message() { sessionType = SessionTypeEnum.ChatRoom; }

        @Override public boolean isRemoteRead() { return false; }
    }
}
