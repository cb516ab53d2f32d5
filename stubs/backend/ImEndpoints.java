package backend;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * IM area of the app's backend (the Hermes IM server's calls): the IM login config, message id
 * prefixes, the offline session sync (sessions made of the messages the IM server carried, less
 * the deleted ones, with the pinned and muted ones), pin and mute, session infos, and the reports
 * the clients send.
 */
public class ImEndpoints implements BackendServer.Area {

    /** The IM login config handed out: log in to the IM server (useYx 1), asked for again after poll seconds. */
    public final JsonObject yunxinConfig = new JsonObject();

    private final AtomicLong clientIds = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    /** Account -> session id -> when the account deleted that session. */
    public final Map<String, Map<String, Long>> deletedSessions = new ConcurrentHashMap<>();

    /** Account -> the sessions it pinned to the top; the same for those it muted (no disturb). */
    public final Map<String, Set<String>> topSessions = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> mutedSessions = new ConcurrentHashMap<>();

    /** Every IM SDK event the clients reported, in order. */
    public final List<JsonObject> sdkReports = new CopyOnWriteArrayList<>();

    /** IM account -> the round avatar frame it wears (none unless set). */
    public final Map<String, String> avatarFrameRounds = new ConcurrentHashMap<>();

    /** Notice pop-ups (NoticePopupMo JSON objects) per scene key; a test may fill it. */
    public final Map<String, JsonObject> noticePopups = new ConcurrentHashMap<>();

    /** Every login failure reported, in order. */
    public final List<JsonObject> loginReports = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        yunxinConfig.addProperty("useYx", 1);
        yunxinConfig.addProperty("useMercury", false);
        yunxinConfig.addProperty("poll", 60);
        server.register("/im/yunxin/config", request -> yunxinConfig.deepCopy());
        server.register("/im/session/offline", request -> offlineSessions(server, request));
        server.register("/msg/notice/popup", request -> {
            String scene = request.string("sceneKey");
            if (scene == null || scene.isEmpty()) {
                throw new BackendServer.ApiError("8001", "sceneKey missing");
            }
            JsonObject notice = noticePopups.get(scene);
            return notice == null ? null : notice.deepCopy();
        });
        server.register("/im/session/delete/batch", request -> {
            // The signed-in account's sessions are deleted now: their earlier messages stay out of
            // its syncs (kept under its IM account, which the sync asks with).
            Map<String, Long> mine = deletedSessions.computeIfAbsent(ImScreenEndpoints.imAccount(server, server.currentUser), a -> new ConcurrentHashMap<>());
            long now = System.currentTimeMillis();
            if (request.body.has("sessionList")) {
                for (com.google.gson.JsonElement item : request.body.getAsJsonArray("sessionList")) {
                    mine.put(item.getAsJsonObject().get("sessionId").getAsString(), now);
                }
            }
            return true;
        });
        server.register("/im/session/set/top", request -> setSwitch(server, request, topSessions));
        server.register("/im/session/set/noDisturb", request -> setSwitch(server, request, mutedSessions));
        server.register("/im/session/version/info", request -> sessionInfos(server, request));
        server.register("/im/sdk/report", request -> {
            sdkReports.add(request.body.deepCopy());
            return String.valueOf(sdkReports.size());
        });
        server.register("/im/client/id", request -> {
            // A prefix no client was given before, and this server's time.
            JsonObject clientId = new JsonObject();
            clientId.addProperty("imClientId", Long.toHexString(clientIds.incrementAndGet()) + Long.toHexString(random.nextLong() & 0xffffffL));
            clientId.addProperty("serverTime", String.valueOf(System.currentTimeMillis()));
            return clientId;
        });
        server.register("/msg/user/avatarFrameRound", request -> {
            // Of the accounts asked for, those that wear a frame, with it.
            JsonArray rounds = new JsonArray();
            if (request.body.has("idList")) {
                for (com.google.gson.JsonElement id : request.body.getAsJsonArray("idList")) {
                    String frame = avatarFrameRounds.get(id.getAsString());
                    if (frame != null) {
                        JsonObject round = new JsonObject();
                        round.addProperty("accid", id.getAsString());
                        round.addProperty("avatarFrameRound", frame);
                        rounds.add(round);
                    }
                }
            }
            return rounds;
        });
        server.register("/im/yunxin/report", request -> {
            loginReports.add(request.body.deepCopy());
            return String.valueOf(loginReports.size());
        });
    }

    /**
     * What changed for the account since syncTimestamp: each P2P session, and each team session of
     * a team it is in, with the messages the IM server carried in it since then (oldest first),
     * unread counting the others'; the next timestamp is that of the newest one.
     */
    JsonObject offlineSessions(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        String accId = request.string("accId");
        if (accId == null || accId.isEmpty()) {
            throw new BackendServer.ApiError("41001", "accId missing");
        }
        long since = request.body.has("syncTimestamp") ? request.body.get("syncTimestamp").getAsLong() : 0;
        long newest = since;
        Map<String, Long> deleted = deletedSessions.getOrDefault(accId, Map.of());
        Map<String, JsonObject> sessions = new LinkedHashMap<>();
        NimEndpoints nim = server.area(NimEndpoints.class);
        for (JsonObject e : nim.events) {
            long time = e.get("time").getAsLong();
            int sessionType = e.get("sessionType").getAsInt();
            if (!"message".equals(e.get("kind").getAsString()) || sessionType > 1 || time <= since) {
                continue;
            }
            String from = e.get("from").getAsString();
            String to = e.get("sessionId").getAsString();
            if (sessionType == 1 ? !nim.teams.getOrDefault(to, List.of()).contains(accId) : !accId.equals(from) && !accId.equals(to)) {
                continue;
            }
            String peer = sessionType == 1 || accId.equals(from) ? to : from;
            if (time <= deleted.getOrDefault(peer, 0L)) {
                continue;
            }
            JsonObject session = sessions.computeIfAbsent(peer, id -> {
                JsonObject incr = new JsonObject();
                incr.addProperty("sessionId", id);
                incr.addProperty("anotherUid", id);
                incr.addProperty("imSessionType", sessionType);
                incr.addProperty("unreadCount", 0);
                incr.addProperty("isTop", topSessions.getOrDefault(accId, Set.of()).contains(id));
                incr.addProperty("isNoDisturb", mutedSessions.getOrDefault(accId, Set.of()).contains(id));
                incr.add("msgList", new JsonArray());
                return incr;
            });
            JsonObject msg = new JsonObject();
            msg.addProperty("sessionId", peer);
            msg.addProperty("serverMsgId", e.get("seq").getAsString());
            // The sender's client id of the message (its "messageId"), as the IM channel reads it.
            JsonObject ext = e.has("remoteExt") && e.get("remoteExt").isJsonObject() ? e.getAsJsonObject("remoteExt") : null;
            msg.addProperty("clientMsgId", ext != null && ext.has("messageId") ? ext.get("messageId").getAsString() : e.get("uuid").getAsString());
            if (ext != null) {
                msg.addProperty("ext", ext.toString());
            }
            msg.addProperty("fromAccId", from);
            int type = e.has("msgType") ? e.get("msgType").getAsInt() : 0;
            msg.addProperty("type", type);
            // Text travels as is over the IM server and as {"msg": text} in the app's store.
            if (type == 0) {
                JsonObject text = new JsonObject();
                text.addProperty("msg", e.has("content") ? e.get("content").getAsString() : "");
                msg.addProperty("content", text.toString());
            } else if (e.has("attach")) {
                msg.addProperty("content", e.get("attach").getAsString());
            }
            msg.addProperty("sendTime", time);
            msg.addProperty("sessionType", sessionType);
            session.getAsJsonArray("msgList").add(msg);
            if (!accId.equals(from)) {
                session.addProperty("unreadCount", session.get("unreadCount").getAsInt() + 1);
            }
            newest = Math.max(newest, time);
        }
        JsonObject sync = new JsonObject();
        sync.addProperty("syncTimestamp", newest);
        sync.addProperty("isSessionIncrEnd", true);
        JsonArray incrs = new JsonArray();
        sessions.values().forEach(incrs::add);
        sync.add("sessionIncrList", incrs);
        JsonArray deletes = new JsonArray();
        deleted.forEach((sessionId, time) -> {
            if (time > since) {
                JsonObject d = new JsonObject();
                d.addProperty("sessionId", sessionId);
                d.addProperty("delSessionTimestamp", time);
                d.addProperty("delMsgTimestamp", time);
                deletes.add(d);
            }
        });
        sync.add("sessionDeleteList", deletes);
        sync.add("topList", switches(topSessions.getOrDefault(accId, Set.of())));
        sync.add("noDisturbList", switches(mutedSessions.getOrDefault(accId, Set.of())));
        return sync;
    }

    /** Turns a per-session switch of the signed-in account on (status 1) or off. */
    private boolean setSwitch(BackendServer server, BackendServer.Request request, Map<String, Set<String>> sessionsOf) throws BackendServer.ApiError {
        String sessionId = request.string("sessionId");
        if (sessionId == null || sessionId.isEmpty()) {
            throw new BackendServer.ApiError("414", "sessionId missing");
        }
        Set<String> on = sessionsOf.computeIfAbsent(ImScreenEndpoints.imAccount(server, server.currentUser), a -> ConcurrentHashMap.newKeySet());
        if ("1".equals(request.string("status"))) {
            on.add(sessionId);
        } else {
            on.remove(sessionId);
        }
        return true;
    }

    private static JsonArray switches(Set<String> on) {
        JsonArray out = new JsonArray();
        for (String sessionId : on) {
            JsonObject config = new JsonObject();
            config.addProperty("sessionId", sessionId);
            config.addProperty("status", 1);
            out.add(config);
        }
        return out;
    }

    /**
     * The display info of each P2P session asked for: the peer's profile (nickname, avatar) as the
     * server holds it; its version follows the name and avatar (another when either changes).
     */
    private JsonArray sessionInfos(BackendServer server, BackendServer.Request request) {
        JsonArray out = new JsonArray();
        if (!request.body.has("sessionList")) {
            return out;
        }
        AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
        for (com.google.gson.JsonElement item : request.body.getAsJsonArray("sessionList")) {
            JsonObject asked = item.getAsJsonObject();
            String sessionId = asked.get("sessionId").getAsString();
            if (asked.has("imSessionType") && asked.get("imSessionType").getAsInt() != 0) {
                continue;
            }
            // A P2P session is named by the peer's IM account; the profile is the user's that holds it.
            String user = sessionId;
            for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
                if (sessionId.equals(account.accId)) user = account.uid;
            }
            AboutMeEndpoints.Profile p = aboutMe.profile(user);
            JsonObject info = new JsonObject();
            info.addProperty("sessionId", sessionId);
            info.addProperty("name", p.nickname);
            info.addProperty("avatar", p.avatar);
            info.addProperty("version", 1 + (long) Math.abs((p.nickname + "/" + p.avatar).hashCode()));
            out.add(info);
        }
        return out;
    }
}
