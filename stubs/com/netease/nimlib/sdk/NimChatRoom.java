/* Stand-in for the NetEase NIM (Yunxin) IM SDK: its chat-room service. Entering and leaving go to
 * the backend stand-in with the logged-in account; the room's messages come with NimCore's sync and
 * are handed to the observers of the rooms entered, on the main thread. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class NimChatRoom implements ChatRoomService, ChatRoomServiceObserver {
    static final NimChatRoom INSTANCE = new NimChatRoom();

    private final Set<String> entered = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> enterErrors = new ConcurrentHashMap<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new CopyOnWriteArrayList<>();

    private NimChatRoom() {
    }

    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String roomId = data.getRoomId();
        return NimCore.INSTANCE.call(() -> {
            try {
                if (NimCore.status() != StatusCode.LOGINED) {
                    throw new NimCore.NimException(ResponseCode.RES_EUNLOGIN, "not logged in");
                }
                NimCore.post("/nim/chatroom/enter", NimCore.INSTANCE.auth().put("roomId", roomId)
                        .put("nick", data.getNick()).put("avatar", data.getAvatar()));
                entered.add(roomId);
                enterErrors.remove(roomId);
                return new EnterChatRoomResultData(roomId);
            } catch (NimCore.NimException e) {
                enterErrors.put(roomId, e.code);
                throw e;
            }
        });
    }

    @Override
    public void exitChatRoom(String roomId) {
        if (roomId == null || !entered.remove(roomId)) {
            return;
        }
        NimCore.INSTANCE.call(() -> NimCore.post("/nim/chatroom/exit", NimCore.INSTANCE.auth().put("roomId", roomId)));
    }

    @Override
    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    boolean isEntered(String roomId) {
        return entered.contains(roomId);
    }

    /** Called on the main thread with the messages of rooms entered. */
    void deliver(List<ChatRoomMessage> messages) {
        for (Observer<List<ChatRoomMessage>> o : messageObservers) {
            o.onEvent(new ArrayList<>(messages));
        }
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
        toggle(kickOutObservers, observer, register);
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
}
