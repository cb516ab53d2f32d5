package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The chat rooms of the IM server behind the NIM SDK stand-in (stubs/com/netease/nimlib/sdk/
 * NimChatRoom). A chat room is the one the voice-room server made for a voice room ("n_" and the
 * room id, see SonaEndpoints); an IM account logged in with its token (or a guest) enters it and
 * leaves it. The app's server sends the room's messages into it (SonaEndpoints' message send) and,
 * when the room closes, puts its members out. Members fetch the room's events after the last number
 * they have seen.
 */
public class NimChatRoomEndpoints implements BackendServer.Area {

    /** Chat room id -> the accounts in it. */
    public final Map<String, List<String>> members = new ConcurrentHashMap<>();
    /** Every chat-room event, in order: messages and kick-outs. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();

    private final AtomicLong seq = new AtomicLong();
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.register("/nim/chatroom/enter", request -> {
            String roomId = open(request);
            String account = member(request);
            List<String> in = members.computeIfAbsent(roomId, k -> new CopyOnWriteArrayList<>());
            if (!in.contains(account)) in.add(account);
            JsonObject data = new JsonObject();
            data.addProperty("account", account);
            // A member gets the events from its entry on.
            data.addProperty("seq", seq.get());
            return data;
        });
        server.register("/nim/chatroom/exit", request -> {
            String roomId = request.string("roomId");
            List<String> in = roomId == null ? null : members.get(roomId);
            return in != null && in.remove(member(request));
        });
        server.register("/nim/chatroom/sync", request -> {
            String roomId = request.string("roomId");
            String account = member(request);
            List<String> in = roomId == null ? null : members.get(roomId);
            if (in == null || !in.contains(account)) {
                // 13002: the NIM code for a member no longer in the chat room.
                throw new BackendServer.ApiError("13002", "not in chat room " + roomId);
            }
            long after = request.body.has("after") ? request.body.get("after").getAsLong() : 0;
            JsonArray out = new JsonArray();
            for (JsonObject e : events) {
                if (e.get("seq").getAsLong() > after && roomId.equals(e.get("roomId").getAsString())) {
                    out.add(e);
                    // Put out: the member gets what came before and is then no longer in the room.
                    if ("kick".equals(e.get("kind").getAsString())) {
                        in.remove(account);
                        break;
                    }
                }
            }
            return out;
        });
    }

    /** The app's server sends a custom message (its attachment) into a chat room, from an account. */
    public void send(String roomId, String from, String attach) {
        JsonObject e = event("message", roomId);
        e.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        e.addProperty("from", from);
        // 100: a custom message of NIM.
        e.addProperty("msgType", 100);
        e.addProperty("attach", attach);
        events.add(e);
    }

    /**
     * The app's server gives a chat room a command: a chat-room notification (NIM message type 5) of
     * type ChatRoomCommand carrying the command as its extension.
     */
    public void command(String roomId, JsonObject extension) {
        JsonObject e = event("message", roomId);
        e.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        e.addProperty("from", "");
        e.addProperty("msgType", 5);
        JsonObject attach = new JsonObject();
        attach.addProperty("id", "ChatRoomCommand");
        attach.add("ext", extension);
        e.addProperty("attach", attach.toString());
        events.add(e);
    }

    /** The chat room closes: every member is put out (each learns it with its next fetch). */
    public void close(String roomId) {
        List<String> in = members.get(roomId);
        if (in != null && !in.isEmpty()) {
            events.add(event("kick", roomId));
        }
    }

    private JsonObject event(String kind, String roomId) {
        JsonObject e = new JsonObject();
        e.addProperty("seq", seq.incrementAndGet());
        e.addProperty("kind", kind);
        e.addProperty("roomId", roomId);
        e.addProperty("time", System.currentTimeMillis());
        return e;
    }

    /** The chat room of an open voice room; any other is refused (404, as NIM answers). */
    private String open(BackendServer.Request request) throws BackendServer.ApiError {
        String roomId = request.string("roomId");
        SonaEndpoints.Room room = roomId != null && roomId.startsWith("n_")
                ? server.area(SonaEndpoints.class).rooms.get(roomId.substring(2)) : null;
        if (room == null || room.closed) {
            throw new BackendServer.ApiError("404", "no chat room " + roomId);
        }
        return roomId;
    }

    /** The account of a logged-in member (its IM token checked), or a guest's own or new account. */
    private String member(BackendServer.Request request) throws BackendServer.ApiError {
        String account = request.string("account");
        if (request.body.has("guest") && request.body.get("guest").getAsBoolean()) {
            return account != null ? account : "guest_" + Long.toHexString(seq.incrementAndGet() ^ System.nanoTime());
        }
        String token = request.string("token");
        if (account == null || token == null || !token.equals(server.area(NimEndpoints.class).tokens.get(account))) {
            throw new BackendServer.ApiError("302", "wrong IM account or token");
        }
        return account;
    }
}
