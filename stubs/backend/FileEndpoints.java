package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files the backend hands out by URL (lyrics, MIDI, effects...): GET /files/NAME answers the bytes
 * stored under NAME, 404 when there are none. The download service fetches them.
 */
public class FileEndpoints implements BackendServer.Area {

    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.registerRaw("/files/", path -> {
            byte[] bytes = files.get(path.substring("/files/".length()));
            return bytes == null ? null : new BackendServer.Raw("application/octet-stream", bytes);
        });
    }

    /** Stores a file and gives the URL it is downloaded from. */
    public String put(String name, byte[] bytes) {
        files.put(name, bytes);
        return server.baseUrl() + "/files/" + name;
    }
}
