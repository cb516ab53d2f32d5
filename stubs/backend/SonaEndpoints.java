package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Endpoints of the voice-room engine (SonaService), the call rooms (RoomService) and the stream
 * changes (StreamApi). Rooms live in memory: a room is created for a product and a business room
 * id, entered with its password, left, closed; messages sent to it are kept.
 */
public class SonaEndpoints implements BackendServer.Area {

    public static final class Room {
        public String roomId;
        public String bizRoomId;
        public String productCode;
        public String password;
        public boolean closed;
        public final Set<String> members = ConcurrentHashMap.newKeySet();
        public final List<String> messages = new CopyOnWriteArrayList<>();
        public final List<JsonObject> streamChanges = new CopyOnWriteArrayList<>();
        public final List<JsonObject> streamErrors = new CopyOnWriteArrayList<>();
        public int remixCount;
    }

    /** Rooms by room id. */
    public final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Call rooms (RoomService) by room id: their chat status; deleted records are removed. */
    public final Map<String, Integer> callRooms = new ConcurrentHashMap<>();
    /** Call status switches received, oldest first (their bodies: roomId, eventType, senderAccId...). */
    public final List<JsonObject> callActions = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** The stream supplier's credentials this server hands every room: an app id and a 32-byte sign. */
    private final long streamAppId = 1_000_000L + new java.util.Random().nextInt(1_000_000);
    private final String streamAppSign;

    public SonaEndpoints() {
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) sign.append(',');
            sign.append(String.format("0x%02x", random.nextInt(256)));
        }
        streamAppSign = sign.toString();
    }

    @Override
    public void register(BackendServer server) {
        server.register("/sona/create", request -> info(create(need(request, "bizRoomId"),
                need(request, "productCode"), request.string("password")), server.currentUser));
        server.register("/sona/enter", request -> {
            Room room = byBiz(need(request, "bizRoomId"), need(request, "productCode"));
            String password = request.string("password");
            if (room.password != null && !room.password.isEmpty() && !room.password.equals(password)) {
                throw new BackendServer.ApiError("8102", "wrong password");
            }
            room.members.add(server.currentUser);
            return info(room, server.currentUser);
        });
        server.register("/sona/leave", request -> room(request).members.remove(server.currentUser));
        server.register("/sona/close", request -> {
            Room room = room(request);
            room.closed = true;
            room.members.clear();
            server.area(NimChatRoomEndpoints.class).close("n_" + room.roomId);
            return true;
        });
        server.register("/sona/manage/password/update", request -> {
            Room room = room(request);
            String old = request.string("oldPassword");
            if (room.password != null && !room.password.isEmpty() && !room.password.equals(old)) {
                throw new BackendServer.ApiError("8102", "wrong password");
            }
            room.password = request.string("newPassword");
            return true;
        });
        server.register("/sona/msg/send", request -> {
            Room room = room(request);
            room.messages.add(request.body.toString());
            // A custom room message (101) reaches the room's members through the room's chat room:
            // a NIM custom message with its attachment, sent by the sender's IM account.
            if ("101".equals(request.string("messageType")) && request.string("attach") != null) {
                server.area(NimChatRoomEndpoints.class).send("n_" + room.roomId, imAccount(server), request.string("attach"));
            }
            return true;
        });
        server.register("/sona/stream/error/report", request -> {
            room(request).streamErrors.add(request.body);
            return true;
        });
        server.register("/sona/room/stream/gen/userSig", request -> {
            Room room = room(request);
            JsonObject appInfo = new JsonObject();
            appInfo.addProperty("appId", 0);
            appInfo.addProperty("userSig", Integer.toHexString((server.currentUser + "/" + room.roomId).hashCode()));
            return appInfo;
        });
        server.register("/sona/room/member/count", request -> room(request).members.size());
        server.register("/msg/message/secret", request -> {
            JsonObject secret = new JsonObject();
            secret.addProperty("appId", 1);
            // The IM login token of the signed-in account (its IM account is the accId the passport
            // gave it, else its uid); one already issued stays, so the rooms and the chats can log
            // in with the same one.
            String account = imAccount(server);
            NimEndpoints nim = server.area(NimEndpoints.class);
            String token = nim.tokens.get(account);
            secret.addProperty("secret", token != null ? token : nim.issueToken(account));
            secret.addProperty("needDecrypt", false);
            return secret;
        });
        server.register("/sona/stream/sync/config", request -> {
            JsonObject config = new JsonObject();
            config.add("streamConfig", info(room(request), server.currentUser).getAsJsonObject("streamConfig"));
            return config;
        });
        server.register("/sona/msg/pollChannel", request -> {
            Room room = room(request);
            JsonObject channel = new JsonObject();
            channel.addProperty("channel", "/sona/msg/poll/" + room.roomId);
            channel.addProperty("interval", 3000);
            return channel;
        });
        server.register("/sona/stream/remixed", request -> {
            room(request).remixCount++;
            return true;
        });
        server.register("/sona/stream/change", request -> {
            Room room = room(request);
            room.streamChanges.add(request.body);
            return true;
        });
        server.register("/msg/room/create", request -> createCallRoom(need(request, "productCode"),
                need(request, "bizRoomId"), server.currentUser));
        // A call's status switch (agree, cancel, refuse, hang up, busy), kept in order with who sent
        // it. The room is the one /msg/room/create made, or, for a call placed from a chat, the
        // chat's channel (the peer's account), which is opened by its first switch.
        server.register("/msg/room/action", request -> {
            String roomId = need(request, "roomId");
            JsonElement status = request.body.get("status");
            callRooms.put(roomId, status == null ? 0 : status.getAsInt());
            callActions.add(request.body);
            return true;
        });
        // The caller's profile shown on the incoming-call screen: the account whose IM account
        // (accId) the call came from; an unknown account is a failure.
        server.register("/msg/v2/user/simple/info", request -> {
            String accId = need(request, "user_token");
            for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
                if (accId.equals(account.accId)) {
                    JsonObject info = new JsonObject();
                    info.addProperty("nickname", account.nickname);
                    info.addProperty("avatar", account.avatar);
                    info.addProperty("gender", account.gender);
                    return info;
                }
            }
            throw new BackendServer.ApiError("8102", "no user " + accId);
        });
        server.register("/msg/room/record/delete", request -> callRooms.remove(need(request, "roomId")) != null);
    }

    /** A call's room for a product and business room id, made by a user: its ids and the user's stream. */
    public JsonObject createCallRoom(String product, String biz, String user) {
        String roomId = String.valueOf(ids.incrementAndGet());
        callRooms.put(roomId, 0);
        JsonObject result = new JsonObject();
        result.addProperty("roomId", roomId);
        result.addProperty("productCode", product);
        result.addProperty("bizRoomId", biz);
        result.addProperty("streamId", "s_" + roomId + "_" + user);
        return result;
    }

    /**
     * The server tells the open voice room of a business room something: a custom room message
     * (101) with the attachment, sent into the room's chat room from the signed-in user's account.
     */
    public void notice(BackendServer server, String bizRoomId, String productCode, String attach) {
        for (Room room : rooms.values()) {
            if (room.closed || !bizRoomId.equals(room.bizRoomId) || !productCode.equals(room.productCode)) continue;
            JsonObject message = new JsonObject();
            message.addProperty("messageType", 101);
            message.addProperty("attach", attach);
            message.addProperty("roomId", room.roomId);
            message.addProperty("messageId", "n" + ids.incrementAndGet());
            room.messages.add(message.toString());
            server.area(NimChatRoomEndpoints.class).send("n_" + room.roomId, imAccount(server), attach);
        }
    }

    /**
     * The server gives the open voice room of a business room a command (ACCEPT_SPEAK...): a
     * chat-room command notification with the command's extension.
     */
    public void command(BackendServer server, String bizRoomId, String productCode, JsonObject extension) {
        for (Room room : rooms.values()) {
            if (room.closed || !bizRoomId.equals(room.bizRoomId) || !productCode.equals(room.productCode)) continue;
            server.area(NimChatRoomEndpoints.class).command("n_" + room.roomId, extension);
        }
    }

    /** The IM account of the signed-in user: the accId the passport gave it, else its uid. */
    private static String imAccount(BackendServer server) {
        String account = server.currentUser;
        for (PassportEndpoints.Account signedUp : server.area(PassportEndpoints.class).accounts.values()) {
            if (signedUp.userId.equals(server.currentUser)) account = signedUp.accId;
        }
        return account;
    }

    /** A voice room for a business room (another area's room, such as a karaoke room, has one made for it). */
    public Room create(String bizRoomId, String productCode, String password) {
        Room room = new Room();
        room.roomId = String.valueOf(ids.incrementAndGet());
        room.bizRoomId = bizRoomId;
        room.productCode = productCode;
        room.password = password;
        rooms.put(room.roomId, room);
        return room;
    }

    private static String need(BackendServer.Request request, String key) throws BackendServer.ApiError {
        String value = request.string(key);
        if (value == null) value = request.query.get(key);
        if (value == null || value.isEmpty()) throw new BackendServer.ApiError("8001", key + " missing");
        return value;
    }

    private Room room(BackendServer.Request request) throws BackendServer.ApiError {
        String roomId = need(request, "roomId");
        Room room = rooms.get(roomId);
        if (room == null || room.closed) throw new BackendServer.ApiError("8101", "no room " + roomId);
        return room;
    }

    private Room byBiz(String biz, String product) throws BackendServer.ApiError {
        for (Room room : rooms.values()) {
            if (!room.closed && biz.equals(room.bizRoomId) && product.equals(room.productCode)) return room;
        }
        throw new BackendServer.ApiError("8101", "no room " + biz);
    }

    /** The room as a user gets it: their own stream id in it, and the supplier's credentials. */
    private JsonObject info(Room room, String user) {
        JsonObject info = new JsonObject();
        info.addProperty("roomId", room.roomId);
        info.addProperty("bizRoomId", room.bizRoomId);
        info.addProperty("productCode", room.productCode);
        JsonObject stream = new JsonObject();
        stream.addProperty("supplier", "ZEGO");
        stream.addProperty("pullMode", "MULTI");
        stream.addProperty("streamId", "s_" + room.roomId + "_" + user);
        JsonObject appInfo = new JsonObject();
        appInfo.addProperty("appId", streamAppId);
        appInfo.addProperty("appSign", streamAppSign);
        stream.add("appInfo", appInfo);
        JsonObject streamRoomId = new JsonObject();
        streamRoomId.addProperty("ZEGO", "z_" + room.roomId);
        stream.add("streamRoomId", streamRoomId);
        info.add("streamConfig", stream);
        JsonObject im = new JsonObject();
        im.addProperty("imSupplier", "NETEASE");
        JsonObject imRoomId = new JsonObject();
        imRoomId.addProperty("NETEASE", "n_" + room.roomId);
        im.add("imRoomId", imRoomId);
        info.add("imConfig", im);
        return info;
    }
}
