package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Crash reports: POST /crash/report takes one report (the app's report JSON) and keeps it.
 */
public class CrashEndpoints implements BackendServer.Area {

    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        reports.clear();
        server.register("/crash/report", request -> {
            if (!request.body.has("type") || !request.body.has("content")) {
                throw new BackendServer.ApiError("8001", "not a crash report");
            }
            reports.add(request.body.deepCopy());
            return reports.size();
        });
    }
}
