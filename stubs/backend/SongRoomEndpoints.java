package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Endpoints of the karaoke rooms (ENTSongRoomService): a user creates a room (one per owner) and
 * enters it; the room's info lists its seats (seat 0 is the owner's master seat) and who sits
 * there; leaving frees the user's seat; closing and the play template are kept per room. Rooms live in memory.
 */
public class SongRoomEndpoints implements BackendServer.Area {
    static final String PATTERN = "SING_ROOM";
    static final int SEATS = 8;

    public static final class Room {
        public String roomId;
        public String owner;
        public String title;
        public boolean closed;
        public long version = 1;
        public int templateVersion = 1;
        /** Who sits on each seat ("" for an empty seat). */
        public final String[] seats = new String[SEATS];
        public final Map<String, Boolean> members = new ConcurrentHashMap<>();
        public final Map<String, Boolean> ready = new ConcurrentHashMap<>();
    }

    public final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(880000);

    @Override
    public void register(BackendServer server) {
        String base = "/community_play/room/base/v1/";
        server.register(base + "check", request -> {
            JsonObject out = new JsonObject();
            Room mine = ownedBy(server.currentUser);
            out.addProperty("roomId", mine == null ? null : mine.roomId);
            out.addProperty("uid", 0);
            out.addProperty("scheme", "");
            out.addProperty("protocolUrl", "");
            return out;
        });
        server.register(base + "create", request -> {
            Room room = ownedBy(server.currentUser);
            if (room == null) {
                room = new Room();
                room.roomId = String.valueOf(ids.incrementAndGet());
                room.owner = server.currentUser;
                java.util.Arrays.fill(room.seats, "");
                room.seats[0] = server.currentUser;
                rooms.put(room.roomId, room);
            }
            String title = request.string("roomTitle");
            room.title = title == null || title.isEmpty() ? server.currentUser + "的K歌房" : title;
            JsonObject out = new JsonObject();
            out.addProperty("roomId", room.roomId);
            out.addProperty("scheme", "");
            return out;
        });
        server.register(base + "enter", request -> {
            Room room = open(request);
            room.members.put(server.currentUser, true);
            return createModel(room, server.currentUser);
        });
        server.register(base + "enter/ready", request -> {
            open(request).ready.put(server.currentUser, true);
            return true;
        });
        server.register(base + "leave", request -> {
            Room room = room(request);
            room.members.remove(server.currentUser);
            room.ready.remove(server.currentUser);
            for (int i = 1; i < SEATS; i++) {
                if (server.currentUser.equals(room.seats[i])) room.seats[i] = "";
            }
            room.version++;
            return true;
        });
        server.register(base + "close", request -> {
            Room room = room(request);
            if (!server.currentUser.equals(room.owner)) {
                throw new BackendServer.ApiError("8403", "only the owner closes the room");
            }
            room.closed = true;
            room.members.clear();
            return true;
        });
        server.register(base + "get/room/info", request -> infoModel(open(request), server.currentUser));
        server.register(base + "get/config/template", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("templateId", 1);
            out.addProperty("templateVersion", 1);
            out.addProperty("patternType", PATTERN);
            out.addProperty("playType", 2);
            JsonArray seatConfigs = new JsonArray();
            for (int i = 0; i < SEATS; i++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("seatType", i == 0 ? "1" : "8");
                seatConfigs.add(seat);
            }
            out.add("seatConfigs", seatConfigs);
            return out;
        });
    }

    private Room ownedBy(String user) {
        for (Room room : rooms.values()) {
            if (!room.closed && room.owner.equals(user)) return room;
        }
        return null;
    }

    private Room room(BackendServer.Request request) throws BackendServer.ApiError {
        String id = request.string("roomId");
        Room room = id == null ? null : rooms.get(id);
        if (room == null) throw new BackendServer.ApiError("8404", "room not found");
        return room;
    }

    private Room open(BackendServer.Request request) throws BackendServer.ApiError {
        Room room = room(request);
        if (room.closed) throw new BackendServer.ApiError("8022", "room closed");
        return room;
    }

    private static JsonObject user(String uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("accId", uid);
        user.addProperty("nickname", uid);
        return user;
    }

    private JsonObject createModel(Room room, String user) {
        JsonObject out = new JsonObject();
        out.addProperty("roomId", room.roomId);
        out.addProperty("chatRoomId", room.roomId);
        out.addProperty("roomTitle", room.title);
        out.add("userModel", user(room.owner));
        out.add("adminAccList", new JsonArray());
        out.addProperty("score", 0);
        return out;
    }

    private JsonObject infoModel(Room room, String user) {
        JsonObject out = new JsonObject();
        out.addProperty("roomId", Integer.parseInt(room.roomId) % 1_000_000_000);
        out.addProperty("roomName", room.title);
        out.addProperty("version", room.version);
        out.addProperty("templateVersion", room.templateVersion);
        out.addProperty("patternType", PATTERN);
        out.addProperty("playType", 2);
        out.addProperty("onlineUserCount", room.members.size());
        out.addProperty("userWaitingType", 0);
        JsonArray seats = new JsonArray();
        for (int i = 0; i < SEATS; i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("seatIndex", String.valueOf(i));
            seat.addProperty("seatType", i == 0 ? "1" : "8");
            if (!room.seats[i].isEmpty()) {
                seat.addProperty("uid", room.seats[i]);
                seat.addProperty("accId", room.seats[i]);
            }
            seat.addProperty("isMute", 0);
            seat.addProperty("isOpen", 1);
            if (!room.seats[i].isEmpty()) seat.add("userInfo", user(room.seats[i]));
            seats.add(seat);
        }
        out.add("seatList", seats);
        return out;
    }
}
