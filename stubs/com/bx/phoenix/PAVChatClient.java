package com.bx.phoenix;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.avchat.callback.ChatEventListener;
import app.avchat.callback.ChatMessageSink;
import app.avchat.callback.ChatMsgListener;
import app.avchat.callback.ChatRoomControl;
import app.avchat.callback.RoomCallback;
import callback.ViewCallback;
import com.bx.phoenix.message.AVChatEventType;
import com.bx.phoenix.message.AVChatMsg;
import message.AVChatMsgDispatcher;

/**
 * STAND-IN for the phoenix one-to-one audio/video call engine (the PAVChat SDK), which is not
 * available. No audio or video is captured, sent or played. It keeps the call signalling the app
 * drives: incoming call messages (from the IM notification path, AVChatMsgDispatcher) go to the
 * registered notification sinks, peer answers go to the room of that call, and every signal this
 * side sends (invite, agree, refuse, busy) is kept in {@link #sentSignals} in order.
 */
public class PAVChatClient {
    public static final PAVChatClient instance = new PAVChatClient();

    /** Signals this side sent, oldest first, e.g. "busy accId bizRoomId roomId productCode". */
    public static final List<String> sentSignals = new ArrayList<>();

    private static final List<Room> rooms = new ArrayList<>();

    private final Notification notification = new Notification();

    public Notification registerNotification() {
        return notification;
    }

    /** A room for an outgoing call; its ids are set through setRemoteView/sendCommand. */
    public ChatRoomControl newRoomService() {
        return new Room(null, null, null, 0, null);
    }

    /** The room of an incoming call (callee side), not joined until {@link #doAgree}. */
    public static ChatRoomControl createRoom(String channelId, String peerName, String ownerId, int flag,
                                             String roomName, String extra) {
        return new Room(channelId, peerName, ownerId, flag, roomName);
    }

    public static void doAgree(ChatRoomControl room, RoomCallback callback) {
        Room r = (Room) room;
        send("agree " + r.channelId + " " + r.peerName + " " + r.ownerId + " " + r.flag + " " + r.roomName);
        r.join();
        if (callback != null) {
            callback.onRoomCallback(true, r.ownerId, r.channelId, null);
        }
        if (r.listener != null) {
            r.listener.onConnected(r.ownerId, r.channelId);
        }
    }

    public static void doRefuse(String channelId, String peerName, String ownerId, int flag, String roomName,
                                String extra) {
        send("refuse " + channelId + " " + peerName + " " + ownerId + " " + flag + " " + roomName);
    }

    public static void doBusy(String accId, String bizRoomId, String roomId, String productCode) {
        send("busy " + accId + " " + bizRoomId + " " + roomId + " " + productCode);
    }

    private static synchronized void send(String signal) {
        sentSignals.add(signal);
    }

    /** Hands incoming call messages of one channel to the sinks registered for it. */
    public static class Notification {
        private final List<ChatMessageSink> sinks = new ArrayList<>();

        public void addListener(ChatMessageSink sink) {
            if (sinks.contains(sink)) {
                return;
            }
            sinks.add(sink);
            AVChatMsgDispatcher.INSTANCE.addListener(sink.getChannelId(), new ChatMsgListener() {
                @Override
                public void onChatMessage(AVChatMsg msg) {
                    deliver(sink, msg);
                }
            });
        }

        private void deliver(ChatMessageSink sink, AVChatMsg msg) {
            switch (msg.getChatEventType()) {
                case AVChatEventType.AUDIO_CALL:
                    sink.onMessageReceived(1, msg);
                    break;
                case AVChatEventType.VIDEO_CALL:
                    sink.onMessageReceived(2, msg);
                    break;
                default:
                    // Answers from the peer go to the room of the call with that peer.
                    for (Room room : new ArrayList<>(rooms)) {
                        if (msg.getAccId() != null && msg.getAccId().equals(room.channelId)) {
                            room.onPeerMessage(msg);
                        }
                    }
            }
        }
    }

    /** One call's room: views, devices and the listener of its events. */
    static class Room implements ChatRoomControl {
        String channelId;
        final String peerName;
        String ownerId;
        int flag;
        final String roomName;
        ChatEventListener listener;
        RoomCallback callback;
        boolean joined;
        boolean micEnabled;
        boolean speakerEnabled;
        boolean cameraEnabled = true;
        boolean recording;
        long timeoutMs;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Room(String channelId, String peerName, String ownerId, int flag, String roomName) {
            this.channelId = channelId;
            this.peerName = peerName;
            this.ownerId = ownerId;
            this.flag = flag;
            this.roomName = roomName;
            rooms.add(this);
        }

        void join() {
            joined = true;
            handler.removeCallbacksAndMessages(null);
        }

        void onPeerMessage(AVChatMsg msg) {
            switch (msg.getChatEventType()) {
                case AVChatEventType.AGREE:
                    join();
                    if (listener != null) listener.onConnected(channelId, msg.getAccId());
                    break;
                case AVChatEventType.REFUSE_OR_HANG_UP:
                    handler.removeCallbacksAndMessages(null);
                    if (callback != null) callback.onRoomCallback(true, msg.getRoomId(), msg.getAccId(), joined ? "P_105" : "P_104");
                    break;
                case AVChatEventType.BUSY:
                    handler.removeCallbacksAndMessages(null);
                    if (callback != null) callback.onRoomCallback(true, msg.getRoomId(), msg.getAccId(), "P_103");
                    break;
                default:
            }
        }

        @Override
        public ChatRoomControl bindListener(ChatEventListener l) {
            listener = l;
            return this;
        }

        @Override
        public boolean replyVideoRequest(boolean agree) {
            if (!joined) return false;
            send((agree ? "agree-switch " : "refuse-switch ") + channelId);
            return true;
        }

        @Override
        public ChatRoomControl setListener(ChatEventListener l) {
            listener = l;
            return this;
        }

        @Override
        public ChatRoomControl addListener(ChatEventListener l) {
            listener = l;
            return this;
        }

        @Override
        public ChatRoomControl setTimeout(long timeout, boolean playSound) {
            timeoutMs = timeout;
            return this;
        }

        @Override
        public ChatRoomControl joinChannel(long mediaType, long audioScene, boolean muted) {
            micEnabled = !muted;
            return this;
        }

        @Override
        public ChatRoomControl setLocalView(String channelId, String uid, View view) {
            return this;
        }

        @Override
        public ChatRoomControl setRemoteView(String channelId, String uid, View view) {
            if (this.channelId == null) this.channelId = channelId;
            return this;
        }

        @Override
        public void swapViews(View first, View second, ViewCallback cb) {
            if (cb != null) cb.onSuccess();
        }

        @Override
        public void replaceView(String viewTag, View view, ViewCallback cb) {
            if (cb != null) cb.onSuccess();
        }

        @Override
        public void clearRoomCallback(RoomCallback cb) {
            callback = null;
        }

        @Override
        public void addRoomCallback(RoomCallback cb) {
            if (cb != null) callback = cb;
        }

        @Override
        public void removeRoomCallback(RoomCallback cb) {
            // The switch request to video: sent to the peer, whose answer comes back as a message.
            if (joined) send("switch-video " + channelId);
            if (cb != null) callback = cb;
        }

        @Override
        public void setCallback(RoomCallback cb) {
            callback = cb;
            if (cb == null) {
                handler.removeCallbacksAndMessages(null);
                rooms.remove(this);
            }
        }

        @Override
        public void setStatsCallback(RoomCallback cb) {
        }

        @Override
        public void setRecordCallback(RoomCallback cb) {
            if (cb == null) {
                handler.removeCallbacksAndMessages(null);
                rooms.remove(this);
            }
        }

        @Override
        public boolean setCameraEnabled(boolean enabled) {
            cameraEnabled = enabled;
            return true;
        }

        @Override
        public boolean setMicEnabled(boolean enabled) {
            micEnabled = enabled;
            return true;
        }

        @Override
        public boolean setSpeakerEnabled(boolean enabled) {
            speakerEnabled = enabled;
            return true;
        }

        @Override
        public void switchHandsFree(boolean enable, RoomCallback cb) {
            speakerEnabled = enable;
            if (cb != null) cb.onRoomCallback(true, ownerId, channelId, null);
        }

        /** Sends the invite to the peer of channel; no answer before the timeout ends the call. */
        @Override
        public void sendCommand(String key, int data, String channel, RoomCallback cb) {
            channelId = channel;
            flag = data;
            callback = cb;
            send("invite " + key + " " + data + " " + channel);
            if (timeoutMs > 0) {
                handler.postDelayed(() -> {
                    if (!joined && listener != null) listener.onTimeout(channelId);
                }, timeoutMs);
            }
        }

        @Override
        public void setRecording(boolean invite, RoomCallback cb) {
            recording = invite;
            if (cb != null) cb.onRoomCallback(true, ownerId, channelId, null);
        }
    }
}
