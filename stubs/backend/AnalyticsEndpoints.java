package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics SDK's collector: POST /analytics/upload takes a batch of tracking events
 * ({"events": [{...}, ...]}, each event a flat map) and keeps them in the order they came.
 */
public class AnalyticsEndpoints implements BackendServer.Area {

    public final List<JsonObject> events = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        events.clear();
        server.register("/analytics/upload", request -> {
            if (!request.body.has("events") || !request.body.get("events").isJsonArray()) {
                throw new BackendServer.ApiError("8001", "no events");
            }
            for (JsonElement event : request.body.getAsJsonArray("events")) {
                if (event.isJsonObject()) events.add(event.getAsJsonObject().deepCopy());
            }
            return events.size();
        });
    }
}
