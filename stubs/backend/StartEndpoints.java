package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Endpoints of the program's start: the app config, the start-up user setting, the agreement
 * confirmation and the image monitor reports.
 */
public class StartEndpoints implements BackendServer.Area {

    /** The app config the server hands out; a test may change it. */
    public final JsonObject config = new JsonObject();
    /** Start-up user setting (a StartUpUserSetting JSON object) per user; a user without one gets an empty one. */
    public final Map<String, JsonObject> userSettings = new ConcurrentHashMap<>();
    /** The agreement version each user confirmed. */
    public final Map<String, String> confirmedAgreements = new ConcurrentHashMap<>();
    public final List<JsonElement> qualityReports = new CopyOnWriteArrayList<>();
    public final List<JsonElement> periodReports = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendServer server) {
        // The karaoke room's rank list page (SongRoomEndpoints serves it).
        config.addProperty("chatRoomRankList", server.baseUrl() + "/community_play/k-song/rank");
        server.register("/config/client/appconfig", request -> config.deepCopy());
        server.register("/commonUser/query/user/config", request -> userSettings.getOrDefault(server.currentUser, new JsonObject()));
        server.register("/config/v2/index/popup/agreement/confirm", request -> {
            String version = request.string("version");
            if (version == null || version.isEmpty()) {
                throw new BackendServer.ApiError("8001", "version missing");
            }
            confirmedAgreements.put(server.currentUser, version);
            return true;
        });
        server.register("/materialMonitor/v1/material/quality/report", request -> store(request, qualityReports));
        server.register("/materialMonitor/v1/material/period/report", request -> store(request, periodReports));
    }

    private static String store(BackendServer.Request request, List<JsonElement> reports) throws BackendServer.ApiError {
        JsonElement list = request.body.get("list");
        if (list == null || !list.isJsonArray()) {
            throw new BackendServer.ApiError("8001", "list missing");
        }
        for (JsonElement item : (JsonArray) list) {
            reports.add(item);
        }
        return String.valueOf(reports.size());
    }
}
