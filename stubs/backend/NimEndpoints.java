package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The IM server behind the NIM SDK stand-in (stubs/com/netease/nimlib): IM accounts log in with a
 * token this server issued (issueToken, called where the app's backend hands out the IM secret),
 * send messages, custom notifications and read receipts, upload the files of their messages, and
 * fetch the events addressed to them. Events are numbered; a client asks for those after the last
 * number it has seen. What an account has not fetched is kept for it and handed over from its next
 * login on; custom notifications go to the accounts online only.
 */
public class NimEndpoints implements BackendServer.Area {

    /** IM account -> token it logs in with. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** IM account -> {name, avatar}. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Team id -> member accounts. */
    public final Map<String, List<String>> teams = new ConcurrentHashMap<>();
    /** Every event, in order: messages, notifications and receipts. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** IM account -> the newest event handed to it; and the newest event at its last login. */
    private final Map<String, Long> fetched = new ConcurrentHashMap<>();
    private final Map<String, Long> loggedInAt = new ConcurrentHashMap<>();

    private final AtomicLong seq = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    /** A new token for the account (an earlier one stops working). */
    public String issueToken(String account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(account, token);
        return token;
    }

    @Override
    public void register(BackendServer server) {
        server.register("/nim/login", request -> {
            String account = check(request);
            JsonObject data = new JsonObject();
            data.addProperty("account", account);
            // A client starts after the last event it fetched: what came while it was away follows.
            loggedInAt.put(account, seq.get());
            data.addProperty("seq", fetched.getOrDefault(account, 0L));
            return data;
        });
        server.register("/nim/send", request -> {
            String from = check(request);
            String sessionId = required(request, "sessionId");
            JsonObject event = event("message", from, sessionId, request);
            event.addProperty("uuid", required(request, "uuid"));
            event.addProperty("msgType", request.body.has("msgType") ? request.body.get("msgType").getAsInt() : 0);
            copy(request, event, "content");
            copy(request, event, "attach");
            if (request.body.has("remoteExt")) {
                event.add("remoteExt", request.body.get("remoteExt"));
            }
            stampSender(event);
            events.add(event);
            JsonObject data = new JsonObject();
            data.addProperty("time", event.get("time").getAsLong());
            return data;
        });
        server.register("/nim/notify", request -> {
            String from = check(request);
            JsonObject event = event("notification", from, required(request, "sessionId"), request);
            copy(request, event, "content");
            events.add(event);
            return true;
        });
        server.register("/nim/receipt", request -> {
            String from = check(request);
            JsonObject event = event("receipt", from, required(request, "sessionId"), request);
            event.addProperty("time", request.body.has("time") ? request.body.get("time").getAsLong() : System.currentTimeMillis());
            events.add(event);
            return true;
        });
        server.register("/nim/sync", request -> {
            String account = check(request);
            long after = request.body.has("after") ? request.body.get("after").getAsLong() : 0;
            JsonArray out = new JsonArray();
            for (JsonObject e : events) {
                long n = e.get("seq").getAsLong();
                if (n > after && addressedTo(e, account)
                        && (n > loggedInAt.getOrDefault(account, 0L) || !"notification".equals(e.get("kind").getAsString()))) {
                    out.add(e);
                    fetched.merge(account, n, Math::max);
                }
            }
            return out;
        });
        // A message's file (base64 data), stored where the backend serves files: its URL.
        server.register("/nim/upload", request -> {
            check(request);
            byte[] data;
            try {
                data = java.util.Base64.getDecoder().decode(required(request, "data"));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.ApiError("414", "data is not base64");
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", server.area(FileEndpoints.class).put("nim/" + Long.toHexString(random.nextLong()) + "/"
                    + required(request, "name").replaceAll("[^A-Za-z0-9._-]", "_"), data));
            return file;
        });
        server.register("/nim/users", request -> {
            check(request);
            JsonArray out = new JsonArray();
            JsonElement accounts = request.body.get("accounts");
            if (accounts != null && accounts.isJsonArray()) {
                for (JsonElement a : accounts.getAsJsonArray()) {
                    JsonObject user = users.get(a.getAsString());
                    if (user != null) {
                        JsonObject copy = user.deepCopy();
                        copy.addProperty("account", a.getAsString());
                        out.add(copy);
                    }
                }
            }
            return out;
        });
    }

    /** A message the IM server carries from one account to a session (as /nim/send stores it). */
    public JsonObject send(String from, String sessionId, int sessionType, String content) {
        return send(from, sessionId, sessionType, content, null);
    }

    /** The same, with the remote extension the sender's client puts on it (its name and avatar). */
    public JsonObject send(String from, String sessionId, int sessionType, String content, JsonObject remoteExt) {
        JsonObject e = event("message", from, sessionId, sessionType);
        e.addProperty("uuid", Long.toHexString(random.nextLong()));
        e.addProperty("msgType", 0);
        e.addProperty("content", content);
        if (remoteExt != null) {
            e.add("remoteExt", remoteExt);
        }
        stampSender(e);
        events.add(e);
        return e;
    }

    /** A custom notification the IM server carries from one account to a P2P session (as /nim/notify stores it). */
    public JsonObject sendNotification(String from, String sessionId, String content) {
        JsonObject e = event("notification", from, sessionId, 0);
        e.addProperty("content", content);
        events.add(e);
        return e;
    }

    /**
     * A P2P custom message (its attachment) the app's server sends for an account: it reaches the
     * peer and, not sent by a client, the sender's own client too.
     */
    public JsonObject sendCustom(String from, String sessionId, String attach) {
        JsonObject e = event("message", from, sessionId, 0);
        e.addProperty("uuid", Long.toHexString(random.nextLong()));
        e.addProperty("msgType", 100);
        e.addProperty("attach", attach);
        e.addProperty("byServer", true);
        events.add(e);
        return e;
    }

    /**
     * The app's server marks a P2P message with its sender's account ("token" in the remote
     * extension): the receiving app opens the sender's chat by it (a notification's tap).
     */
    private static void stampSender(JsonObject event) {
        if (event.get("sessionType").getAsInt() != 0 || !event.has("remoteExt") || !event.get("remoteExt").isJsonObject()) {
            return;
        }
        event.getAsJsonObject("remoteExt").addProperty("token", event.get("from").getAsString());
    }

    /** P2P events go to the peer (and those the app's server sent back to the sender); team events to the members. */
    private boolean addressedTo(JsonObject e, String account) {
        String from = e.get("from").getAsString();
        String sessionId = e.get("sessionId").getAsString();
        if (e.get("sessionType").getAsInt() == 1) {
            List<String> members = teams.get(sessionId);
            return !from.equals(account) && members != null && members.contains(account);
        }
        return sessionId.equals(account) || from.equals(account) && e.has("byServer");
    }

    private JsonObject event(String kind, String from, String sessionId, BackendServer.Request request) {
        return event(kind, from, sessionId, request.body.has("sessionType") ? request.body.get("sessionType").getAsInt() : 0);
    }

    private JsonObject event(String kind, String from, String sessionId, int sessionType) {
        JsonObject e = new JsonObject();
        e.addProperty("seq", seq.incrementAndGet());
        e.addProperty("kind", kind);
        e.addProperty("from", from);
        e.addProperty("sessionId", sessionId);
        e.addProperty("sessionType", sessionType);
        e.addProperty("time", System.currentTimeMillis());
        return e;
    }

    private String check(BackendServer.Request request) throws BackendServer.ApiError {
        String account = request.string("account");
        String token = request.string("token");
        if (account == null || token == null || !token.equals(tokens.get(account))) {
            // 302: the NIM code for a wrong account or token.
            throw new BackendServer.ApiError("302", "wrong IM account or token");
        }
        return account;
    }

    private static String required(BackendServer.Request request, String key) throws BackendServer.ApiError {
        String value = request.string(key);
        if (value == null || value.isEmpty()) {
            throw new BackendServer.ApiError("414", key + " missing");
        }
        return value;
    }

    private static void copy(BackendServer.Request request, JsonObject to, String key) {
        String value = request.string(key);
        if (value != null) {
            to.addProperty(key, value);
        }
    }
}
