package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Mercury long-connection server: a TCP socket on 127.0.0.1, one port above the HTTP port
 * (where the app's environment setting makes the tunnel look). It speaks the app's frames
 * (int32 length; u8 245, u8 version, u16 command, u8 header count, headers as u8 type + u16
 * length + data; body): answers the handshake and pings, logs users in, keeps acks and the
 * frames users send, answers session syncs (what /im/session/offline answers, in the same envelope),
 * and pushes messages to users.
 */
public class MercuryEndpoints implements BackendServer.Area {
    // command numbers (CommandEnum)
    static final int CLIENT_HAND_SHAKE = 1, CLIENT_PING = 2, CLIENT_LOGIN = 3, CLIENT_ACK = 5, CLIENT_PROBE = 6,
            CLIENT_IM_SYNC_SESSIONS = 10;
    static final int SERVER_HAND_SHAKE = 101, SERVER_PONG = 102, SERVER_PUSH = 103, SERVER_IM_SYNC_SESSIONS = 110;
    // header kinds (NextHeaderEnum) and ack levels (AckLevelEnum)
    static final int AUTH = 1, MSG_ID = 2, ACK_LEVEL = 3, REQ_RESP_ID = 5;
    static final int ACK_HIGH = 1;

    public static class Frame {
        public int command;
        public final List<int[]> headerTypes = new ArrayList<>();
        public final Map<Integer, String> headers = new ConcurrentHashMap<>();
        public byte[] body = new byte[0];

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One app connected. */
    public class Connection {
        final Socket socket;
        final OutputStream out;
        public volatile JsonObject device;
        public volatile String uid;
        public volatile String token;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        public synchronized void send(int command, Map<Integer, String> headers, byte[] body) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(frame);
            data.writeByte(245);
            data.writeByte(4);
            data.writeShort(command);
            data.writeByte(headers.size());
            for (Map.Entry<Integer, String> header : headers.entrySet()) {
                byte[] bytes = header.getValue().getBytes(StandardCharsets.UTF_8);
                data.writeByte(header.getKey());
                data.writeShort(bytes.length);
                data.write(bytes);
            }
            data.write(body);
            DataOutputStream whole = new DataOutputStream(out);
            whole.writeInt(frame.size());
            whole.write(frame.toByteArray());
            whole.flush();
        }
    }

    /** Every frame the apps sent, in order. */
    public final List<Frame> received = new CopyOnWriteArrayList<>();
    /** MSG_IDs the apps acked. */
    public final List<String> acked = new CopyOnWriteArrayList<>();
    public final List<Connection> connections = new CopyOnWriteArrayList<>();
    /**
     * The long connection's settings the app fetches (msg/appkit/mercury/config): c closes the
     * connection; pt, pi, ht, ct, ei, bpi are ping timeout, ping interval, handshake timeout,
     * connect timeout, exception interval and background ping interval in seconds.
     */
    public final JsonObject config = new JsonObject();
    /** Tunnel exception reports the app posted (mercury-report). */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** Number of handshakes answered. */
    public final AtomicInteger handshakes = new AtomicInteger();
    private final AtomicInteger msgIds = new AtomicInteger();
    private ServerSocket serverSocket;
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        // one instance serves each server started in turn: what the last one held goes
        if (serverSocket != null) stop();
        this.server = server;
        received.clear();
        acked.clear();
        handshakes.set(0);
        reports.clear();
        for (String key : new String[]{"c", "pt", "pi", "ht", "ct", "ei", "bpi", "cbc"}) config.remove(key);
        config.addProperty("c", false);
        config.addProperty("pt", 25);
        config.addProperty("pi", 45);
        config.addProperty("ht", 25);
        config.addProperty("ct", 8);
        config.addProperty("ei", 180);
        config.addProperty("bpi", 120);
        config.addProperty("cbc", false);
        server.register("/msg/appkit/mercury/config", request -> config.deepCopy());
        server.register("/mercury-report", request -> {
            if (!request.body.has("data")) {
                throw new BackendServer.ApiError("8001", "no report data");
            }
            reports.add(request.body.deepCopy());
            return null;
        });
        try {
            serverSocket = new ServerSocket(server.port() + 1, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("long connection port taken", e);
        }
        startAccepting();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignore) {
        }
        dropAll();
    }

    /** Stops taking connections and drops the open ones, as a lost network would. */
    public void pause() throws IOException {
        int port = port();
        serverSocket.close();
        // the socket listens until its blocked accept has returned, and may take one more
        // connection meanwhile: that one is dropped with the others
        try {
            acceptThread.join();
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException();
        }
        dropAll();
        pausedPort = port;
    }

    /** Takes connections again on the same port. */
    public void resume() throws IOException {
        serverSocket = new ServerSocket(pausedPort, 50, InetAddress.getLoopbackAddress());
        startAccepting();
    }

    private Thread acceptThread;

    private void startAccepting() {
        ServerSocket listening = serverSocket;
        acceptThread = new Thread(() -> accept(listening), "backend-mercury");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private int pausedPort;

    /** Closes every connection, as a server restart or a lost network would. */
    public void dropAll() {
        for (Connection connection : connections) {
            try {
                connection.socket.close();
            } catch (IOException ignore) {
            }
        }
        connections.clear();
    }

    /** Connections of users that logged in (not handed back). */
    public List<Connection> online(String uid) {
        List<Connection> out = new ArrayList<>();
        for (Connection connection : connections) {
            if (uid.equals(connection.uid)) out.add(connection);
        }
        return out;
    }

    /** Pushes JSON to a user; the push asks for an ack at once. Returns its MSG_ID, null when offline. */
    public String push(String uid, String json) throws IOException {
        List<Connection> targets = online(uid);
        if (targets.isEmpty()) return null;
        String id = "m" + msgIds.incrementAndGet();
        Map<Integer, String> headers = new java.util.LinkedHashMap<>();
        headers.put(MSG_ID, id);
        headers.put(ACK_LEVEL, String.valueOf(ACK_HIGH));
        for (Connection connection : targets) {
            connection.send(SERVER_PUSH, headers, json.getBytes(StandardCharsets.UTF_8));
        }
        return id;
    }

    private void accept(ServerSocket serverSocket) {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Connection connection = new Connection(socket);
                connections.add(connection);
                Thread reader = new Thread(() -> serve(connection), "backend-mercury-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Connection connection) {
        try (Socket socket = connection.socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                Frame frame = read(in);
                if (frame == null) break;
                received.add(frame);
                handle(connection, frame);
            }
        } catch (IOException | RuntimeException ignore) {
            // a broken frame or a closed socket ends the connection
        } finally {
            connections.remove(connection);
        }
    }

    private void handle(Connection connection, Frame frame) throws IOException {
        Map<Integer, String> none = new java.util.LinkedHashMap<>();
        switch (frame.command) {
            case CLIENT_HAND_SHAKE: {
                connection.device = parseObject(frame.bodyText());
                JsonObject answer = new JsonObject();
                answer.addProperty("sid", "s" + handshakes.incrementAndGet());
                connection.send(SERVER_HAND_SHAKE, none, answer.toString().getBytes(StandardCharsets.UTF_8));
                break;
            }
            case CLIENT_PING:
                connection.send(SERVER_PONG, none, new byte[0]);
                break;
            case CLIENT_PROBE:
                break;
            case CLIENT_LOGIN: {
                JsonObject login = parseObject(frame.bodyText());
                JsonObject auth = parseObject(frame.headers.getOrDefault(AUTH, "{}"));
                boolean temporary = login.has("temporary") && login.get("temporary").getAsBoolean();
                String uid = login.has("uid") ? login.get("uid").getAsString() : "";
                // the token is set first: a connection is online, with its token, once its uid is
                connection.token = auth.has("token") ? auth.get("token").getAsString() : "";
                // a hand-back (temporary) login ends the user's session on this connection
                connection.uid = temporary || uid.isEmpty() ? null : uid;
                break;
            }
            case CLIENT_ACK: {
                JsonElement ids = JsonParser.parseString(frame.bodyText());
                if (ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) acked.add(id.getAsString());
                }
                break;
            }
            case CLIENT_IM_SYNC_SESSIONS: {
                Map<Integer, String> headers = new java.util.LinkedHashMap<>();
                headers.put(REQ_RESP_ID, frame.headers.getOrDefault(REQ_RESP_ID, ""));
                JsonObject answer = new JsonObject();
                try {
                    JsonObject request = parseObject(frame.bodyText());
                    answer.add("data", server.area(ImEndpoints.class).offlineSessions(server, new BackendServer.Request("", Map.of(), request)));
                    answer.addProperty("code", "8000");
                    answer.addProperty("success", true);
                } catch (BackendServer.ApiError error) {
                    answer.addProperty("code", error.code);
                    answer.addProperty("success", false);
                    answer.addProperty("msg", error.getMessage());
                }
                connection.send(SERVER_IM_SYNC_SESSIONS, headers, answer.toString().getBytes(StandardCharsets.UTF_8));
                break;
            }
            default:
                break;
        }
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static Frame read(DataInputStream in) throws IOException {
        int length;
        try {
            length = in.readInt();
        } catch (java.io.EOFException e) {
            return null;
        }
        if (length < 5 || length > (1 << 20)) throw new IOException("bad frame length " + length);
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        DataInputStream frameIn = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        if (frameIn.readUnsignedByte() != 245) throw new IOException("bad frame head");
        frameIn.readUnsignedByte();
        Frame frame = new Frame();
        frame.command = frameIn.readUnsignedShort();
        int count = frameIn.readUnsignedByte();
        int used = 5;
        for (int i = 0; i < count; i++) {
            int type = frameIn.readUnsignedByte();
            byte[] data = new byte[frameIn.readUnsignedShort()];
            frameIn.readFully(data);
            frame.headers.put(type, new String(data, StandardCharsets.UTF_8));
            used += 3 + data.length;
        }
        frame.body = java.util.Arrays.copyOfRange(bytes, used, bytes.length);
        return frame;
    }
}
