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
 * PK race schedule: the races the operator set up (two categories, the bounty race and the ticket
 * race, each with one race that starts some minutes after the server); a category's races are
 * listed a page at a time from the anchor; a user signs up for a race (joins its wait list, once),
 * reads how many signed up and the time left to the start, and quits; a started race takes no
 * more sign-ups. When a race starts, its signed-up users are paired in the order they joined: each pair
 * gets a karaoke room (the first sings on the red side and owns the room) and both are told of the
 * match over the long connection (notice 1154, with the song the pair sings, picked from the library in turn); one left without a rival is told nobody matched
 * (notice 1156).
 * Songs: the song library the operator stocked (name, singers, length); the hot songs, a search by
 * song or singer name (and name suggestions); each room's play list: a song chosen in the room is
 * queued after the others (once per user and song), the one singing now is the first; the owner or
 * the one who chose a song deletes it, the owner moves a song up to sing next, cutting ends the
 * song singing now; the marquee shows it; the players are the room's members.
 */
public class SongRoomEndpoints implements BackendServer.Area {
    static final String PATTERN = "SING_ROOM";
    /** The pattern of a matched pair's PK room: any pattern but the karaoke one runs as a PK room in the app. */
    static final String PK_PATTERN = "SING_PK";
    static final int SEATS = 8;

    public static final class Room {
        public String roomId;
        public String owner;
        public String title;
        public boolean closed;
        public long version = 1;
        public int templateVersion = 1;
        /** The room's pattern: a karaoke room (SING_ROOM) or a matched pair's PK room. */
        public String pattern = PATTERN;
        /** A PK room's singers: the blue side sings first, the red side (the owner) second. */
        public String redUid;
        public String blueUid;
        /** A PK room: the blue singer's speak was accepted (once). */
        public boolean blueSpeaking;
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

    /** The song library: musicId -> song. */
    public final Map<String, JsonObject> songs = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** roomId -> the songs queued there, the one singing now first. */
    public final Map<String, List<JsonObject>> playLists = new ConcurrentHashMap<>();

    public JsonObject addSong(String musicId, String name, String singer, int seconds) {
        JsonObject song = new JsonObject();
        song.addProperty("musicId", musicId);
        song.addProperty("musicName", name);
        song.addProperty("musicSource", "AME");
        song.addProperty("duration", seconds);
        JsonArray singers = new JsonArray();
        singers.add(singer);
        song.add("singerNameList", singers);
        songs.put(musicId, song);
        return song;
    }

    public static final class Race {
        public String raceId;
        public String catId;
        public String name;
        public int catType;
        public int size = 2;
        public long startTime;
        /** Users signed up, in the order they joined. */
        public final List<String> waiting = new CopyOnWriteArrayList<>();
    }

    /** catId -> category name, in the order shown. */
    public final Map<String, String> raceCats = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    public final Map<String, Race> races = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    public SongRoomEndpoints() {
        raceCats.put("1", "赏金赛");
        raceCats.put("2", "门票赛");
        addSong("m1001", "晴天", "周杰伦", 269);
        addSong("m1002", "后来", "刘若英", 341);
        addSong("m1003", "小幸运", "田馥甄", 265);
        addSong("m1004", "平凡之路", "朴树", 301);
        addSong("m1005", "夜空中最亮的星", "逃跑计划", 252);
        addRace("9001", "1", "短视频神曲专场", 1, System.currentTimeMillis() + 3 * 60_000L);
        addRace("9002", "2", "经典老歌专场", 2, System.currentTimeMillis() + 10 * 60_000L);
    }

    public Race addRace(String raceId, String catId, String name, int catType, long startTime) {
        Race race = new Race();
        race.raceId = raceId;
        race.catId = catId;
        race.name = name;
        race.catType = catType;
        race.startTime = startTime;
        races.put(raceId, race);
        return race;
    }

    private final java.util.concurrent.ScheduledExecutorService starter =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "race-start");
                t.setDaemon(true);
                return t;
            });

    /** Starts the race: pairs its signed-up users, makes each pair's room and tells them. */
    public void startRace(BackendServer server, Race race) {
        List<String> users = new ArrayList<>(race.waiting);
        race.waiting.clear();
        race.startTime = Math.min(race.startTime, System.currentTimeMillis());
        String round = "1";
        // The session is the start in seconds: the app reads it as an int.
        String session = String.valueOf(race.startTime / 1000);
        for (int i = 0; i + 1 < users.size(); i += 2) {
            String red = users.get(i);
            String blue = users.get(i + 1);
            Room room = new Room();
            room.roomId = String.valueOf(ids.incrementAndGet());
            room.owner = red;
            room.title = race.name;
            java.util.Arrays.fill(room.seats, "");
            room.seats[0] = red;
            room.seats[1] = blue;
            room.pattern = PK_PATTERN;
            room.redUid = red;
            room.blueUid = blue;
            rooms.put(room.roomId, room);
            server.area(SonaEndpoints.class).create(room.roomId, room.pattern, null);
            JsonObject match = new JsonObject();
            match.addProperty("redUid", red);
            match.addProperty("blueUid", blue);
            match.addProperty("redNickname", nickname(server, red));
            match.addProperty("blueNickname", nickname(server, blue));
            match.addProperty("redAvatar", avatar(server, red));
            match.addProperty("blueAvatar", avatar(server, blue));
            match.addProperty("roomId", room.roomId);
            match.addProperty("raceId", race.raceId);
            match.addProperty("round", round);
            match.addProperty("session", session);
            match.addProperty("raceType", race.catType == 1 ? "赏金赛" : "门票赛");
            match.addProperty("raceSchedule", "第" + round + "轮");
            match.addProperty("raceCancel", false);
            // The pair's song: the server picks one from the library for each pair, in turn.
            JsonObject song;
            synchronized (songs) {
                List<JsonObject> library = new ArrayList<>(songs.values());
                song = library.isEmpty() ? null : library.get((i / 2) % library.size());
            }
            if (song != null) {
                match.addProperty("musicId", song.get("musicId").getAsString());
                match.addProperty("musicName", song.get("musicName").getAsString());
                match.addProperty("singerName", song.getAsJsonArray("singerNameList").get(0).getAsString());
            }
            notice(server, red, "1154", match);
            notice(server, blue, "1154", match);
        }
        if (users.size() % 2 == 1) {
            JsonObject none = new JsonObject();
            none.addProperty("changeType", "MATCH_NULL");
            none.addProperty("raceId", race.raceId);
            none.addProperty("round", round);
            none.addProperty("session", session);
            notice(server, users.get(users.size() - 1), "1156", none);
        }
    }

    /** A notice over the long connection, as the app's self-built notifications carry it. */
    private static void notice(BackendServer server, String uid, String type, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("type", type);
        push.addProperty("data", data.toString());
        try {
            server.area(MercuryEndpoints.class).push(uid, push.toString());
        } catch (java.io.IOException ignore) {
            // Offline: the notice is lost, as a push to a dropped connection is.
        }
    }

    private Race race(BackendServer.Request request) throws BackendServer.ApiError {
        String id = request.string("raceId");
        Race race = id == null ? null : races.get(id);
        if (race == null) throw new BackendServer.ApiError("8404", "赛事不存在");
        return race;
    }

    private JsonObject raceItem(Race race, String user) {
        long left = Math.max(0, race.startTime - System.currentTimeMillis());
        boolean joined = race.waiting.contains(user);
        JsonObject item = new JsonObject();
        item.addProperty("raceId", race.raceId);
        item.addProperty("raceName", race.name);
        item.addProperty("catId", race.catId);
        item.addProperty("raceSize", race.size);
        item.addProperty("raceType", race.catType);
        item.addProperty("startTime", race.startTime);
        item.addProperty("startTimeCountdown", left);
        item.addProperty("showStartTime", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(race.startTime)));
        item.addProperty("showRewardDesc", race.catType == 1 ? "赏金" : "门票");
        item.addProperty("showRewardColour", "#FF5E5E");
        // 2: not started, sign up; 4: signed up, waiting for the start.
        item.addProperty("userRaceStatus", joined ? 4 : 2);
        item.addProperty("userRaceStatusDesc", joined ? "已报名" : "报名");
        item.addProperty("userRaceStatusLinkUrl", "st://npage/singRoom/signUpSuccess?raceId=" + race.raceId);
        return item;
    }

    private List<JsonObject> playList(BackendServer.Request request) throws BackendServer.ApiError {
        return playLists.computeIfAbsent(open(request).roomId, id -> new CopyOnWriteArrayList<>());
    }

    private JsonObject queued(JsonObject entry, Room room, String user, boolean first) {
        JsonObject out = entry.deepCopy();
        boolean mine = user.equals(entry.get("musicAddUid").getAsString());
        boolean owner = user.equals(room.owner);
        out.addProperty("isMySong", mine);
        out.addProperty("canMoveToTop", owner && !first);
        out.addProperty("canCutMusic", first && (mine || owner));
        out.addProperty("canDelete", !first && (mine || owner));
        return out;
    }

    private void registerSongs(BackendServer server) {
        String k = "/community_play/together/k/song/";
        server.register(k + "recommend-music-list", request -> {
            JsonObject out = new JsonObject();
            out.add("playlists", new JsonArray());
            JsonArray hot = new JsonArray();
            synchronized (songs) {
                songs.values().forEach(song -> hot.add(song.deepCopy()));
            }
            out.add("hotMusics", hot);
            return out;
        });
        server.register(k + "search-music", request -> {
            String keyword = request.string("keyword") == null ? "" : request.string("keyword").trim();
            JsonArray out = new JsonArray();
            synchronized (songs) {
                for (JsonObject song : songs.values()) {
                    if (!keyword.isEmpty() && (song.get("musicName").getAsString().contains(keyword)
                            || song.get("singerNameList").toString().contains(keyword))) {
                        out.add(song.deepCopy());
                    }
                }
            }
            return out;
        });
        server.register(k + "search-music-suggest", request -> {
            String keyword = request.string("keyword") == null ? "" : request.string("keyword").trim();
            JsonArray out = new JsonArray();
            synchronized (songs) {
                for (JsonObject song : songs.values()) {
                    if (!keyword.isEmpty() && song.get("musicName").getAsString().contains(keyword)) out.add(song.get("musicName"));
                }
            }
            return out;
        });
        server.register(k + "choose-song", request -> {
            List<JsonObject> list = playList(request);
            JsonObject song = request.string("musicId") == null ? null : songs.get(request.string("musicId"));
            if (song == null) throw new BackendServer.ApiError("8404", "歌曲不存在");
            for (JsonObject entry : list) {
                if (entry.get("musicId").equals(song.get("musicId")) && entry.get("musicAddUid").getAsString().equals(me(server))) {
                    throw new BackendServer.ApiError("8409", "这首歌你已经点过了");
                }
            }
            JsonObject entry = song.deepCopy();
            AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
            entry.addProperty("musicAddUid", me(server));
            entry.addProperty("musicAddUserNickname", nickname(server, me(server)));
            entry.addProperty("musicAddUserAvatar", aboutMe == null ? null : aboutMe.profile(me(server)).avatar);
            list.add(entry);
            return null;
        });
        server.register(k + "play-list", request -> {
            Room room = open(request);
            List<JsonObject> list = playList(request);
            JsonObject out = new JsonObject();
            out.addProperty("isRoomOwner", me(server).equals(room.owner));
            out.addProperty("musicNum", list.size());
            JsonArray music = new JsonArray();
            for (int i = 0; i < list.size(); i++) music.add(queued(list.get(i), room, me(server), i == 0));
            out.add("roomMusicList", music);
            if (!list.isEmpty()) out.add("currentMusicInfoDTO", queued(list.get(0), room, me(server), true));
            return out;
        });
        server.register(k + "player-list", request -> {
            Room room = open(request);
            JsonArray players = new JsonArray();
            for (String uid : room.members.keySet()) {
                JsonObject player = new JsonObject();
                player.addProperty("uid", uid);
                player.addProperty("nickname", nickname(server, uid));
                player.addProperty("avatar", avatar(server, uid));
                player.addProperty("role", uid.equals(room.owner) ? 1 : 0);
                player.addProperty("status", java.util.Arrays.asList(room.seats).contains(uid) ? 1 : 0);
                players.add(player);
            }
            JsonObject out = new JsonObject();
            out.add("roomPlayerList", players);
            out.addProperty("isQueueFull", false);
            return out;
        });
        server.register(k + "update-order", request -> {
            Room room = open(request);
            List<JsonObject> list = playList(request);
            String operate = request.string("operate");
            for (int i = 1; i < list.size(); i++) {
                JsonObject entry = list.get(i);
                if (!entry.get("musicId").getAsString().equals(request.string("musicId"))
                        || !entry.get("musicAddUid").getAsString().equals(request.string("musicAddUid"))) continue;
                boolean mine = me(server).equals(request.string("musicAddUid"));
                if ("1".equals(operate) && me(server).equals(room.owner)) {
                    list.remove(i);
                    list.add(Math.min(1, list.size()), entry);
                    return null;
                }
                if ("2".equals(operate) && (mine || me(server).equals(room.owner))) {
                    list.remove(i);
                    return null;
                }
                throw new BackendServer.ApiError("8403", "没有权限");
            }
            throw new BackendServer.ApiError("8404", "歌曲不在已点列表中");
        });
        server.register(k + "cut-song", request -> {
            Room room = open(request);
            List<JsonObject> list = playList(request);
            if (list.isEmpty()) throw new BackendServer.ApiError("8404", "当前没有歌曲");
            if (!me(server).equals(room.owner) && !me(server).equals(list.get(0).get("musicAddUid").getAsString())) {
                throw new BackendServer.ApiError("8403", "没有权限");
            }
            list.remove(0);
            return null;
        });
        server.register(k + "marquee-info", request -> {
            List<JsonObject> list = playList(request);
            JsonObject out = new JsonObject();
            out.addProperty("musicNum", list.size());
            if (!list.isEmpty()) {
                JsonObject now = list.get(0);
                out.add("musicName", now.get("musicName"));
                out.add("singerNameList", now.get("singerNameList"));
                out.add("musicId", now.get("musicId"));
                out.add("uid", now.get("musicAddUid"));
            }
            return out;
        });
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        registerSongs(server);
        synchronized (races) {
            for (Race race : races.values()) {
                starter.schedule(() -> startRace(server, race),
                        Math.max(0, race.startTime - System.currentTimeMillis()), java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
        server.register("/community_play/v1/pk/race/cat/list", request -> {
            JsonArray out = new JsonArray();
            synchronized (raceCats) {
                raceCats.forEach((id, name) -> {
                    JsonObject cat = new JsonObject();
                    cat.addProperty("catId", id);
                    cat.addProperty("catName", name);
                    out.add(cat);
                });
            }
            return out;
        });
        server.register("/community_play/v1/pk/race/list", request -> {
            String catId = request.string("catId");
            int pageSize = request.string("pageSize") == null ? 20 : Integer.parseInt(request.string("pageSize"));
            int from = request.string("anchor") == null ? 0 : Integer.parseInt(request.string("anchor"));
            List<Race> inCat = new ArrayList<>();
            synchronized (races) {
                for (Race race : races.values()) if (catId == null || catId.isEmpty() || catId.equals(race.catId)) inCat.add(race);
            }
            JsonArray list = new JsonArray();
            int to = Math.min(inCat.size(), from + pageSize);
            for (int i = from; i < to; i++) list.add(raceItem(inCat.get(i), me(server)));
            JsonObject out = new JsonObject();
            out.addProperty("count", list.size());
            out.addProperty("end", to >= inCat.size());
            out.addProperty("anchor", String.valueOf(to));
            out.add("list", list);
            return out;
        });
        server.register("/community_play/v1/pk/race/wait/join", request -> {
            Race race = race(request);
            if (race.startTime <= System.currentTimeMillis()) throw new BackendServer.ApiError("8410", "比赛已开始");
            if (!race.waiting.contains(me(server))) race.waiting.add(me(server));
            return true;
        });
        server.register("/community_play/v1/pk/race/wait/quit", request -> race(request).waiting.remove(me(server)));
        server.register("/community_play/v1/pk/race/wait/detail", request -> {
            Race race = race(request);
            JsonObject out = raceItem(race, me(server));
            out.addProperty("raceCatType", race.catType);
            out.addProperty("currentSignupCount", race.waiting.size());
            out.addProperty("currentJoinRaceSize", race.waiting.size());
            FileEndpoints files = server.area(FileEndpoints.class);
            out.addProperty("ruleUrl", files == null ? null : files.put("race-rule-" + race.raceId + ".html",
                    ("<html><body><h3>" + race.name + "</h3><p>" + race.size + "人PK，按演唱得分决出胜负。</p></body></html>")
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return out;
        });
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
            Room room = open(request);
            room.ready.put(me(server), true);
            acceptBlueSpeak(server, room);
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
            // The members still in its voice room are told through the room's chat room (302).
            server.area(SonaEndpoints.class).notice(server, room.roomId, room.pattern,
                    "{\"type\":302,\"data\":{\"closeBy\":\"" + room.owner + "\"}}");
            return true;
        });
        server.register(base + "get/room/info", request -> infoModel(open(request), me(server)));
        // Onlookers: members of the room who sit on no seat, newest order kept; paged from the anchor.
        server.register(base + "onlooker/list", request -> {
            Room room = open(request);
            List<String> onlookers = onlookers(room);
            JsonObject out = new JsonObject();
            out.addProperty("onlineUserCount", room.members.size());
            out.addProperty("onlookerCount", onlookers.size());
            out.addProperty("topText", onlookers.size() + "人围观");
            JsonArray users = new JsonArray();
            for (String uid : onlookers.subList(0, Math.min(3, onlookers.size()))) users.add(onlooker(server, uid));
            out.add("userList", users);
            return out;
        });
        server.register(base + "onlooker/page", request -> {
            Room room = open(request);
            List<String> onlookers = onlookers(room);
            String anchor = request.string("anchor");
            int from = anchor == null || anchor.isEmpty() ? 0 : Integer.parseInt(anchor);
            int to = Math.min(onlookers.size(), from + 20);
            JsonArray list = new JsonArray();
            for (String uid : onlookers.subList(Math.min(from, to), to)) list.add(onlooker(server, uid));
            JsonObject page = new JsonObject();
            page.addProperty("anchor", String.valueOf(to));
            page.addProperty("end", to >= onlookers.size());
            page.add("list", list);
            JsonObject out = new JsonObject();
            out.add("pageResult", page);
            out.addProperty("onlineCount", onlookers.size());
            out.addProperty("waitingCount", 0);
            return out;
        });
        // The rank page the app config names (chatRoomRankList): the members of the room the
        // signed-in user is in, the one with the most songs queued there first.
        server.registerFiles("/community_play/k-song/rank", path ->
                new BackendServer.Raw("text/html; charset=utf-8", rankPage(server).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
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
            // The friends the sheet offers first: the users the signed-in user follows.
            JsonArray friends = new JsonArray();
            if (aboutMe != null) {
                for (String uid : aboutMe.follows.getOrDefault(server.currentUser, java.util.Collections.emptySet())) {
                    AboutMeEndpoints.Profile p = aboutMe.profile(uid);
                    JsonObject friend = new JsonObject();
                    friend.addProperty("uid", p.uid);
                    friend.addProperty("accid", p.accId);
                    friend.addProperty("nickname", p.nickname);
                    friend.addProperty("avatar", p.avatar);
                    friends.add(friend);
                }
            }
            out.add("recentFriends", friends);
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
            String roomId = request.string("roomId");
            Room room = roomId == null ? null : rooms.get(roomId);
            JsonObject out = new JsonObject();
            out.addProperty("templateId", 1);
            out.addProperty("templateVersion", 1);
            out.addProperty("patternType", room == null ? PATTERN : room.pattern);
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

    /**
     * A PK room: the blue singer sings first, so once the blue singer's voice room is ready the
     * server accepts its speak and tells the room (chat-room command ACCEPT_SPEAK, with the singer and
     * its seat); the red singer's turn follows the blue part, as the singers' devices agree.
     */
    private void acceptBlueSpeak(BackendServer server, Room room) {
        if (!PK_PATTERN.equals(room.pattern) || room.blueUid == null) return;
        synchronized (room) {
            if (room.blueSpeaking || !room.ready.containsKey(room.blueUid)) return;
            room.blueSpeaking = true;
        }
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "ACCEPT_SPEAK");
        command.addProperty("roomId", room.roomId);
        command.addProperty("roomName", room.title);
        command.addProperty("seatIndex", String.valueOf(java.util.Arrays.asList(room.seats).indexOf(room.blueUid)));
        command.addProperty("version", room.version);
        JsonObject singer = user(room.blueUid);
        AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
        String avatar = aboutMe == null ? null : aboutMe.profile(room.blueUid).avatar;
        singer.addProperty("avatar", avatar == null ? "" : avatar);
        command.add("userInfo", singer);
        server.area(SonaEndpoints.class).command(server, room.roomId, room.pattern, command);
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

    private static List<String> onlookers(Room room) {
        List<String> out = new ArrayList<>();
        for (String uid : room.members.keySet()) {
            if (!java.util.Arrays.asList(room.seats).contains(uid)) out.add(uid);
        }
        return out;
    }

    private static JsonObject onlooker(BackendServer server, String uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", nickname(server, uid));
        user.addProperty("avatar", avatar(server, uid));
        user.addProperty("handsUp", 0);
        return user;
    }

    private String rankPage(BackendServer server) {
        StringBuilder page = new StringBuilder("<html><head><title>排行榜</title></head><body>\n");
        for (Room room : rooms.values()) {
            if (room.closed || !room.members.containsKey(me(server))) continue;
            List<JsonObject> queued = playLists.getOrDefault(room.roomId, new ArrayList<>());
            Map<String, Long> songs = new java.util.HashMap<>();
            for (String uid : room.members.keySet()) {
                songs.put(uid, queued.stream().filter(e -> uid.equals(e.get("musicAddUid").getAsString())).count());
            }
            List<String> members = new ArrayList<>(songs.keySet());
            members.sort((x, y) -> Long.compare(songs.get(y), songs.get(x)));
            for (int i = 0; i < members.size(); i++) {
                String name = nickname(server, members.get(i)).replace("&", "&amp;").replace("<", "&lt;");
                page.append("<p id=\"rank").append(i + 1).append("\">").append(i + 1).append(". ").append(name)
                        .append(" ").append(songs.get(members.get(i))).append("首</p>\n");
            }
        }
        return page.append("</body></html>\n").toString();
    }

    /** The picture a user shows: the profile's, else one this server draws in its file area (a disc of the user's own colour). */
    static String avatar(BackendServer server, String uid) {
        AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
        String avatar = aboutMe == null ? null : aboutMe.profile(uid).avatar;
        if (avatar != null && !avatar.isEmpty()) return avatar;
        FileEndpoints files = server.area(FileEndpoints.class);
        String name = "avatar-" + uid + ".png";
        if (!files.files.containsKey(name)) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(java.awt.Color.getHSBColor(((uid.hashCode() * 0x9E3779B9) >>> 24) / 256f, 0.6f, 0.9f));
            g.fillOval(0, 0, 96, 96);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (java.io.IOException e) {
                return null;
            }
            files.put(name, png.toByteArray());
        }
        return files.urlOf(name);
    }

    /** The name a user goes by: the edited profile name, else the one given at sign-up, else the uid. */
    static String nickname(BackendServer server, String uid) {
        AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
        if (aboutMe != null && aboutMe.profile(uid).nickname != null) return aboutMe.profile(uid).nickname;
        for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
            if (uid.equals(account.uid) && account.nickname != null) return account.nickname;
        }
        return uid;
    }

    private JsonObject user(String uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("accId", uid);
        user.addProperty("nickname", server == null ? uid : nickname(server, uid));
        if (server != null) user.addProperty("avatar", avatar(server, uid));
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
        out.addProperty("patternType", room.pattern);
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
        JsonArray games = new JsonArray();
        synchronized (races) {
            for (Race race : races.values()) games.add(raceItem(race, me(server)));
        }
        home.add("singGameDTOList", games);
        JsonObject more = new JsonObject();
        more.addProperty("title", "K歌赛");
        more.addProperty("scheme", "st://npage/singRoom/moreRoom");
        home.add("moreSchemeDTO", more);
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
