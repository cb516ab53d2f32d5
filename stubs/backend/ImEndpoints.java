package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * IM area of the app's backend (the Hermes IM server's calls): the IM login config, message id
 * prefixes, and the reports of failed IM logins.
 */
public class ImEndpoints implements BackendServer.Area {

    /** The IM login config handed out: log in to the IM server (useYx 1), asked for again after poll seconds. */
    public final JsonObject yunxinConfig = new JsonObject();

    private final AtomicLong clientIds = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    /** Every login failure reported, in order. */
    public final List<JsonObject> loginReports = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        yunxinConfig.addProperty("useYx", 1);
        yunxinConfig.addProperty("useMercury", false);
        yunxinConfig.addProperty("poll", 60);
        server.register("/im/yunxin/config", request -> yunxinConfig.deepCopy());
        server.register("/im/client/id", request -> {
            // A prefix no client was given before, and this server's time.
            JsonObject clientId = new JsonObject();
            clientId.addProperty("imClientId", Long.toHexString(clientIds.incrementAndGet()) + Long.toHexString(random.nextLong() & 0xffffffL));
            clientId.addProperty("serverTime", String.valueOf(System.currentTimeMillis()));
            return clientId;
        });
        server.register("/im/yunxin/report", request -> {
            loginReports.add(request.body.deepCopy());
            return String.valueOf(loginReports.size());
        });
    }
}
