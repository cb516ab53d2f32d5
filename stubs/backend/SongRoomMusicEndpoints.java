package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The karaoke rooms' songs (ENTSongRoomService, "together/k/song"): the songs the server holds
 * (recommended, searched by name or singer), and each room's queue of chosen songs. A user in a
 * room chooses a song (once per song while it is queued) and so joins the room's singers; the
 * singers are the users with songs queued, in queue order, the first one singing (the main mic).
 * The one who chose a song, or the room's owner, deletes it from the queue or moves it up; the
 * first song is cut by its singer or the owner. Queues live in memory.
 */
public class SongRoomMusicEndpoints implements BackendServer.Area {

    public static final class Song {
        public final String musicId;
        public final String name;
        public final String singer;
        public final int duration;

        Song(String musicId, String name, String singer, int duration) {
            this.musicId = musicId;
            this.name = name;
            this.singer = singer;
            this.duration = duration;
        }
    }

    /** A chosen song in a room's queue. */
    public static final class Queued {
        public final Song song;
        public final String uid;

        Queued(Song song, String uid) {
            this.song = song;
            this.uid = uid;
        }
    }

    static final String SOURCE = "1";

    public final List<Song> songs = new CopyOnWriteArrayList<>();
    /** roomId -> the queue, the song being sung first. */
    public final Map<String, List<Queued>> queues = new ConcurrentHashMap<>();

    public SongRoomMusicEndpoints() {
        songs.add(new Song("m1001", "晴天", "周杰伦", 269));
        songs.add(new Song("m1002", "小幸运", "田馥甄", 265));
        songs.add(new Song("m1003", "后来", "刘若英", 341));
        songs.add(new Song("m1004", "平凡之路", "朴树", 301));
        songs.add(new Song("m1005", "成都", "赵雷", 328));
    }

    @Override
    public void register(BackendServer server) {
        String base = "/community_play/together/k/song/";
        server.register(base + "recommend-music-list", request -> {
            JsonObject out = new JsonObject();
            out.add("playlists", new JsonArray());
            JsonArray hot = new JsonArray();
            songs.forEach(song -> hot.add(musicInfo(song)));
            out.add("hotMusics", hot);
            return out;
        });
        server.register(base + "search-music", request -> {
            JsonArray found = new JsonArray();
            for (Song song : matching(request.string("keyword"))) found.add(musicInfo(song));
            return found;
        });
        server.register(base + "search-music-suggest", request -> {
            JsonArray names = new JsonArray();
            for (Song song : matching(request.string("keyword"))) names.add(song.name);
            return names;
        });
        server.register(base + "choose-song", request -> {
            List<Queued> queue = queue(server, request);
            Song song = song(request.string("musicId"));
            String me = SongRoomEndpoints.me(server);
            for (Queued q : queue) {
                if (q.uid.equals(me) && q.song == song) throw new BackendServer.ApiError("8031", "这首歌已经点过了");
            }
            queue.add(new Queued(song, me));
            return null;
        });
        server.register(base + "play-list", request -> {
            List<Queued> queue = queue(server, request);
            String me = SongRoomEndpoints.me(server);
            boolean owner = me.equals(room(server, request).owner);
            JsonObject out = new JsonObject();
            out.addProperty("isRoomOwner", owner);
            out.addProperty("musicNum", queue.size());
            JsonArray list = new JsonArray();
            for (int i = 0; i < queue.size(); i++) list.add(queuedInfo(server, queue.get(i), i, me, owner));
            out.add("roomMusicList", list);
            if (!queue.isEmpty()) out.add("currentMusicInfoDTO", queuedInfo(server, queue.get(0), 0, me, owner));
            return out;
        });
        server.register(base + "player-list", request -> {
            List<Queued> queue = queue(server, request);
            Set<String> singers = new LinkedHashSet<>();
            for (Queued q : queue) singers.add(q.uid);
            JsonArray players = new JsonArray();
            boolean first = true;
            for (String uid : singers) {
                JsonObject player = new JsonObject();
                player.addProperty("uid", uid);
                player.addProperty("nickname", nickname(server, uid));
                player.addProperty("avatar", "");
                // 1: the main mic (singing now), 2: waiting to sing.
                player.addProperty("role", first ? 1 : 2);
                player.addProperty("status", 0);
                players.add(player);
                first = false;
            }
            JsonObject out = new JsonObject();
            out.add("roomPlayerList", players);
            out.addProperty("isQueueFull", false);
            return out;
        });
        server.register(base + "marquee-info", request -> {
            List<Queued> queue = queue(server, request);
            JsonObject out = new JsonObject();
            out.addProperty("musicNum", queue.size());
            if (!queue.isEmpty()) {
                Queued now = queue.get(0);
                out.addProperty("musicName", now.song.name);
                out.addProperty("musicId", now.song.musicId);
                out.addProperty("uid", now.uid);
                JsonArray singers = new JsonArray();
                singers.add(now.song.singer);
                out.add("singerNameList", singers);
            }
            return out;
        });
        server.register(base + "update-order", request -> {
            List<Queued> queue = queue(server, request);
            Queued target = null;
            for (Queued q : queue) {
                if (q.song.musicId.equals(request.string("musicId")) && q.uid.equals(request.string("musicAddUid"))) target = q;
            }
            if (target == null) throw new BackendServer.ApiError("8404", "歌曲不在列表中");
            String me = SongRoomEndpoints.me(server);
            if (!me.equals(target.uid) && !me.equals(room(server, request).owner)) {
                throw new BackendServer.ApiError("8403", "只能操作自己点的歌");
            }
            if ("2".equals(request.string("operate"))) {
                queue.remove(target);
            } else if ("1".equals(request.string("operate"))) {
                // Up to the first place after the song being sung.
                queue.remove(target);
                queue.add(Math.min(1, queue.size()), target);
            } else {
                throw new BackendServer.ApiError("8400", "unknown operate");
            }
            return null;
        });
        server.register(base + "cut-song", request -> {
            List<Queued> queue = queue(server, request);
            if (queue.isEmpty()) throw new BackendServer.ApiError("8404", "当前没有歌曲");
            String me = SongRoomEndpoints.me(server);
            if (!me.equals(queue.get(0).uid) && !me.equals(room(server, request).owner)) {
                throw new BackendServer.ApiError("8403", "只能切自己的歌");
            }
            queue.remove(0);
            return null;
        });
    }

    /** The nickname the user's account was given at sign-up, else the uid. */
    static String nickname(BackendServer server, String uid) {
        for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
            if (uid.equals(account.uid) && account.nickname != null) return account.nickname;
        }
        return uid;
    }

    private List<Song> matching(String keyword) {
        List<Song> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        for (Song song : songs) {
            if (song.name.contains(keyword.trim()) || song.singer.contains(keyword.trim())) found.add(song);
        }
        return found;
    }

    private Song song(String musicId) throws BackendServer.ApiError {
        for (Song song : songs) {
            if (song.musicId.equals(musicId)) return song;
        }
        throw new BackendServer.ApiError("8404", "歌曲不存在");
    }

    private static SongRoomEndpoints.Room room(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        String id = request.string("roomId");
        SongRoomEndpoints.Room room = id == null ? null : server.area(SongRoomEndpoints.class).rooms.get(id);
        if (room == null || room.closed) throw new BackendServer.ApiError("8404", "room not found");
        return room;
    }

    private List<Queued> queue(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        return queues.computeIfAbsent(room(server, request).roomId, id -> new CopyOnWriteArrayList<>());
    }

    private static JsonObject musicInfo(Song song) {
        JsonObject info = new JsonObject();
        info.addProperty("musicName", song.name);
        info.addProperty("musicSource", SOURCE);
        info.addProperty("musicId", song.musicId);
        info.addProperty("duration", song.duration);
        JsonArray singers = new JsonArray();
        singers.add(song.singer);
        info.add("singerNameList", singers);
        info.addProperty("select", false);
        return info;
    }

    private static JsonObject queuedInfo(BackendServer server, Queued q, int index, String me, boolean owner) {
        JsonObject info = musicInfo(q.song);
        info.remove("select");
        boolean mine = q.uid.equals(me);
        info.addProperty("musicAddUid", q.uid);
        info.addProperty("musicAddUserNickname", nickname(server, q.uid));
        info.addProperty("musicAddUserAvatar", "");
        info.addProperty("isMySong", mine);
        info.addProperty("canMoveToTop", owner && index >= 2);
        info.addProperty("canCutMusic", index == 0 && (mine || owner));
        info.addProperty("canDelete", mine || owner);
        return info;
    }
}
