package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files the backend hands out by URL (lyrics, MIDI, effects...): GET /files/NAME answers the bytes
 * stored under NAME, 404 when there are none. The download service fetches them.
 */
public class FileEndpoints implements BackendServer.Area {

    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The names of the files handed out, in the order they were fetched. */
    public final java.util.List<String> fetched = new java.util.concurrent.CopyOnWriteArrayList<>();
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.registerRaw("/files/", this::serve);
    }

    /** Stores a file and gives the URL it is downloaded from. */
    public String put(String name, byte[] bytes) {
        files.put(name, bytes);
        return urlOf(name);
    }

    /** A stored file's name (the key an upload hands back) gives the URL it is downloaded from; any other URL stays. */
    public String urlOf(String nameOrUrl) {
        return files.containsKey(nameOrUrl) ? server.baseUrl() + "/files/" + nameOrUrl : nameOrUrl;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = "GET".equals(exchange.getRequestMethod()) ? files.get(name) : null;
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        fetched.add(name);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
