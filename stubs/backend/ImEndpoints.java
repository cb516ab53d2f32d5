package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM area of the app's backend: the reports of failed IM logins.
 */
public class ImEndpoints implements BackendServer.Area {

    /** Every login failure reported, in order. */
    public final List<JsonObject> loginReports = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        server.register("/im/yunxin/report", request -> {
            loginReports.add(request.body.deepCopy());
            return String.valueOf(loginReports.size());
        });
    }
}
