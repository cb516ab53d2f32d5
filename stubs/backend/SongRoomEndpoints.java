package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Endpoints of the karaoke ("song room") area (ENTSongRoomService, EntCommonService): the rooms
 * the server holds (created by users, listed on the karaoke home), the home page's banners and
 * message board, and invite codes: a code is issued to a user, and another user activates their
 * account with it once; an unknown or already used code is refused.
 */
public class SongRoomEndpoints implements BackendServer.Area {

    /** A karaoke room the server holds. */
    public static class Room {
        public final String roomId;
        public final String ownerUid;
        public final int roomType;
        public String title;
        public String notice;
        public String welcome;
        public final Set<String> members = ConcurrentHashMap.newKeySet();

        Room(String roomId, String ownerUid, int roomType) {
            this.roomId = roomId;
            this.ownerUid = ownerUid;
            this.roomType = roomType;
        }
    }

    /** Rooms in the order created. */
    public final List<Room> rooms = new CopyOnWriteArrayList<>();
    /** Home page banners (TopBannerDTO JSON objects) and message board (MessageBoardDTO JSON). */
    public final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    public final List<JsonObject> messageBoard = new CopyOnWriteArrayList<>();
    /** Issued invite codes -> the uid that issued them; a code leaves the map once used. */
    public final Map<String, String> inviteCodes = new ConcurrentHashMap<>();
    /** Users whose account was activated with an invite code -> the code used. */
    public final Map<String, String> activated = new ConcurrentHashMap<>();

    private final AtomicLong nextRoomId = new AtomicLong(10001);
    private final SecureRandom random = new SecureRandom();
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.register("/community_play/sing/homepage/data", request -> homePage());
        server.register("/community_play/room/base/v1/create", request -> {
            Integer type = request.body.has("roomType") && !request.body.get("roomType").isJsonNull()
                    ? request.body.get("roomType").getAsInt() : 0;
            Room room = new Room(String.valueOf(nextRoomId.getAndIncrement()), server.currentUser, type);
            room.title = request.string("roomTitle");
            room.notice = request.string("notice");
            room.welcome = request.string("welcome");
            if (room.title == null || room.title.trim().isEmpty()) {
                throw new BackendServer.ApiError("8001", "房间名不能为空");
            }
            rooms.add(room);
            JsonObject answer = new JsonObject();
            answer.addProperty("roomId", room.roomId);
            answer.addProperty("scheme", scheme(room));
            return answer;
        });
        server.register("/passport/account/inviteCode/popup", request ->
                !activated.containsKey(server.currentUser));
        server.register("/passport/account/inviteCode/activateAccount", request -> {
            String code = request.string("inviteCode");
            String issuer = code == null ? null : inviteCodes.get(code.trim());
            if (issuer == null || issuer.equals(server.currentUser)) {
                throw new BackendServer.ApiError("8001", "邀请码无效");
            }
            if (activated.containsKey(server.currentUser)) {
                throw new BackendServer.ApiError("8002", "账号已激活");
            }
            inviteCodes.remove(code.trim());
            activated.put(server.currentUser, code.trim());
            return true;
        });
    }

    /** Issues a new invite code for uid and returns it. */
    public String issueInviteCode(String uid) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        do {
            code.setLength(0);
            for (int i = 0; i < 6; i++) {
                code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
        } while (inviteCodes.containsKey(code.toString()));
        inviteCodes.put(code.toString(), uid);
        return code.toString();
    }

    private JsonObject homePage() {
        JsonObject home = new JsonObject();
        JsonArray bannerList = new JsonArray();
        banners.forEach(b -> bannerList.add(b.deepCopy()));
        home.add("topBannerDTO", bannerList);
        JsonArray board = new JsonArray();
        messageBoard.forEach(m -> board.add(m.deepCopy()));
        home.add("messageBoardDTO", board);
        home.add("singGameDTOList", new JsonArray());
        List<Room> newestFirst = new ArrayList<>(rooms);
        java.util.Collections.reverse(newestFirst);
        JsonArray recommend = new JsonArray();
        for (Room room : newestFirst) {
            JsonObject item = new JsonObject();
            item.addProperty("uid", room.ownerUid);
            AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
            item.addProperty("avatar", aboutMe == null ? null : aboutMe.profile(room.ownerUid).avatar);
            item.addProperty("roomId", room.roomId);
            item.addProperty("roomTitle", room.title);
            item.addProperty("scheme", scheme(room));
            item.addProperty("roomCount", room.members.size());
            recommend.add(item);
        }
        home.add("singRoomRecommendDTOList", recommend);
        return home;
    }

    private static String scheme(Room room) {
        return "st://npage/singRoom/loadRoom?isCreate=false&roomId=" + room.roomId;
    }
}
