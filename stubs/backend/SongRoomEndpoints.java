package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Endpoints of the karaoke rooms (ENTSongRoomService): a user creates a room (one per owner, with its voice room) and
 * enters it; the room's info lists its seats (seat 0 is the owner's master seat) and who sits
 * there; leaving frees the user's seat; closing and the play template are kept per room. Rooms live in memory.
 * The karaoke home (EntCommonService) lists the rooms newest first with the home page's banners and
 * message board; invite codes: a code is issued to a user, and another user activates their
 * account with it once; an unknown, used or own code is refused.
 * PK races: the singers' scores of one round are submitted (the first record sings on the red
 * side, the second on the blue); a contestant's result compares the two scores, an unknown round
 * or a user who did not sing in it is refused.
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
    public final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    public final List<JsonObject> messageBoard = new CopyOnWriteArrayList<>();
    /** Issued invite code -> the uid it was issued to. */
    public final Map<String, String> inviteCodes = new ConcurrentHashMap<>();
    /** uid -> the code that activated the account. */
    public final Map<String, String> activated = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** raceId/round/session -> contestant -> score, in the order submitted. */
    public final Map<String, java.util.LinkedHashMap<String, Integer>> pkScores = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        String base = "/community_play/room/base/v1/";
        server.register("/community_play/sing/homepage/data", request -> homePage(server));
        server.register("/passport/account/inviteCode/popup", request ->
                !activated.containsKey(me(server)));
        server.register("/passport/account/inviteCode/activateAccount", request -> {
            String code = request.string("inviteCode");
            String issuer = code == null ? null : inviteCodes.get(code.trim());
            if (issuer == null || issuer.equals(me(server))) {
                throw new BackendServer.ApiError("8001", "邀请码无效");
            }
            if (activated.containsKey(me(server))) {
                throw new BackendServer.ApiError("8002", "账号已激活");
            }
            inviteCodes.remove(code.trim());
            activated.put(me(server), code.trim());
            return true;
        });
        server.register(base + "check", request -> {
            JsonObject out = new JsonObject();
            Room mine = ownedBy(me(server));
            out.addProperty("roomId", mine == null ? null : mine.roomId);
            out.addProperty("uid", 0);
            out.addProperty("scheme", "");
            out.addProperty("protocolUrl", "");
            return out;
        });
        server.register(base + "create", request -> {
            Room room = ownedBy(me(server));
            if (room == null) {
                room = new Room();
                room.roomId = String.valueOf(ids.incrementAndGet());
                room.owner = me(server);
                java.util.Arrays.fill(room.seats, "");
                room.seats[0] = me(server);
                rooms.put(room.roomId, room);
                // The room's voice room, which the app's voice engine enters with the room id and pattern.
                server.area(SonaEndpoints.class).create(room.roomId, PATTERN, null);
            }
            String title = request.string("roomTitle");
            room.title = title == null || title.isEmpty() ? me(server) + "的K歌房" : title;
            JsonObject out = new JsonObject();
            out.addProperty("roomId", room.roomId);
            out.addProperty("scheme", scheme(room));
            return out;
        });
        server.register(base + "enter", request -> {
            Room room = open(request);
            room.members.put(me(server), true);
            return createModel(room, me(server));
        });
        server.register(base + "enter/ready", request -> {
            open(request).ready.put(me(server), true);
            return true;
        });
        server.register(base + "leave", request -> {
            Room room = room(request);
            room.members.remove(me(server));
            room.ready.remove(me(server));
            for (int i = 1; i < SEATS; i++) {
                if (me(server).equals(room.seats[i])) room.seats[i] = "";
            }
            room.version++;
            return true;
        });
        server.register(base + "close", request -> {
            Room room = room(request);
            if (!me(server).equals(room.owner)) {
                throw new BackendServer.ApiError("8403", "only the owner closes the room");
            }
            room.closed = true;
            room.members.clear();
            return true;
        });
        server.register(base + "get/room/info", request -> infoModel(open(request), me(server)));
        server.register("/community_play/k-song/room-share/info", request -> {
            Room room = open(request);
            AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
            JsonObject out = new JsonObject();
            out.addProperty("roomId", room.roomId);
            out.addProperty("roomNo", room.roomId);
            out.addProperty("roomName", room.title);
            out.addProperty("ownerAvatar", aboutMe == null ? null : aboutMe.profile(room.owner).avatar);
            out.addProperty("ownerNickname", aboutMe == null ? null : aboutMe.profile(room.owner).nickname);
            out.addProperty("shareUrl", scheme(room));
            return out;
        });
        server.register("/community_play/v1/pk/race/submit", request -> {
            java.util.LinkedHashMap<String, Integer> scores = new java.util.LinkedHashMap<>();
            for (com.google.gson.JsonElement record : request.body.getAsJsonArray("records")) {
                JsonObject r = record.getAsJsonObject();
                scores.put(r.get("contestantId").getAsString(), r.get("score").getAsInt());
            }
            pkScores.put(pkKey(request), scores);
            return true;
        });
        server.register("/community_play/v1/pk/race/result", request -> pkResult(pkScores.get(pkKey(request)), me(server)));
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

    private static String pkKey(BackendServer.Request request) {
        return request.string("raceId") + "/" + request.string("round") + "/" + request.string("session");
    }

    private static JsonObject pkResult(Map<String, Integer> scores, String user) throws BackendServer.ApiError {
        if (scores == null || scores.size() < 2) throw new BackendServer.ApiError("8404", "比赛结果不存在");
        if (!scores.containsKey(user)) throw new BackendServer.ApiError("8403", "你没有参加这场比赛");
        List<String> singers = new ArrayList<>(scores.keySet());
        String rival = singers.get(0).equals(user) ? singers.get(1) : singers.get(0);
        boolean win = scores.get(user) > scores.get(rival);
        JsonObject out = new JsonObject();
        out.addProperty("isFinals", true);
        out.addProperty("hasNextRound", false);
        out.addProperty("isWin", win);
        out.addProperty("raceCatType", 2);
        out.addProperty("raceName", "K歌PK赛");
        out.addProperty("ranking", win ? "1" : "2");
        out.addProperty("resultTitle", win ? "挑战成功" : "挑战失败");
        out.addProperty("resultDesc", scores.get(user) + " : " + scores.get(rival));
        JsonArray defeated = new JsonArray();
        if (win) {
            JsonObject loser = new JsonObject();
            loser.addProperty("uid", rival);
            loser.addProperty("avatar", "");
            defeated.add(loser);
        }
        out.add("defeatRivalList", defeated);
        out.add("rewardList", new JsonArray());
        out.add("redContestant", contestant(singers.get(0), scores));
        out.add("blueContestant", contestant(singers.get(1), scores));
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", win ? "我在K歌PK赛中获胜了" : "来K歌PK赛一起唱");
        out.add("shareInfo", share);
        return out;
    }

    private static JsonObject contestant(String uid, Map<String, Integer> scores) {
        JsonObject singer = new JsonObject();
        singer.addProperty("uid", uid);
        singer.addProperty("avatar", "avatar-" + uid);
        singer.addProperty("score", String.valueOf(scores.get(uid)));
        return singer;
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

    /** The signed-in user as the app knows users in a room: the uid the passport gave the account. */
    static String me(BackendServer server) {
        for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
            if (account.userId.equals(server.currentUser) && account.uid != null) return account.uid;
        }
        return server.currentUser;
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

    private JsonObject homePage(BackendServer server) {
        JsonObject home = new JsonObject();
        JsonArray bannerList = new JsonArray();
        banners.forEach(b -> bannerList.add(b.deepCopy()));
        home.add("topBannerDTO", bannerList);
        JsonArray board = new JsonArray();
        messageBoard.forEach(m -> board.add(m.deepCopy()));
        home.add("messageBoardDTO", board);
        home.add("singGameDTOList", new JsonArray());
        List<Room> newestFirst = new ArrayList<>(rooms.values());
        newestFirst.removeIf(room -> room.closed);
        newestFirst.sort((a, b) -> Long.compare(Long.parseLong(b.roomId), Long.parseLong(a.roomId)));
        JsonArray recommend = new JsonArray();
        for (Room room : newestFirst) {
            JsonObject item = new JsonObject();
            item.addProperty("uid", room.owner);
            AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
            item.addProperty("avatar", aboutMe == null ? null : aboutMe.profile(room.owner).avatar);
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
