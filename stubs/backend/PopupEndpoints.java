package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Endpoints of the scene pop-ups (dialog.SceneDialogService): the pop-ups the server holds per
 * scene, handed out to the signed-in user until they are reported shown; an agreement pop-up is
 * left out once the user confirmed its version (StartEndpoints).
 */
public class PopupEndpoints implements BackendServer.Area {

    /** Pop-ups (CommonDialogMo JSON objects) per scene; a test may fill it. */
    public final Map<String, List<JsonObject>> popups = new ConcurrentHashMap<>();
    /** Reports received (SceneDialogReportRequest JSON objects). */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** Content ids each user has been shown. */
    public final Map<String, Set<String>> shown = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.register("/config/v2/common/popup", request -> {
            String scene = request.string("scene");
            if (scene == null || scene.isEmpty()) {
                throw new BackendServer.ApiError("8001", "scene missing");
            }
            Set<String> seen = shown.getOrDefault(server.currentUser, java.util.Collections.emptySet());
            String confirmed = server.area(StartEndpoints.class).confirmedAgreements.get(server.currentUser);
            JsonArray answer = new JsonArray();
            for (JsonObject popup : popups.getOrDefault(scene, java.util.Collections.emptyList())) {
                String type = string(popup, "type");
                JsonObject body = body(popup, type);
                String contentId = body == null ? null : string(body, "popupContentId");
                if (contentId != null && seen.contains(contentId)) {
                    continue;
                }
                if ("agreement".equals(type) && body != null && confirmed != null
                        && confirmed.equals(string(body, "version"))) {
                    continue;
                }
                answer.add(popup.deepCopy());
            }
            return answer;
        });
        server.register("/config/v2/common/popup/report", request -> {
            String contentId = request.string("popupContentId");
            if (contentId == null || contentId.isEmpty()) {
                throw new BackendServer.ApiError("8001", "popupContentId missing");
            }
            reports.add(request.body.deepCopy());
            shown.computeIfAbsent(server.currentUser, k -> ConcurrentHashMap.newKeySet()).add(contentId);
            return null;
        });
    }

    /** The payload object of a pop-up of this type (agreementPopup, activityPopup, ...). */
    private static JsonObject body(JsonObject popup, String type) {
        String key;
        if ("jctd".equals(type)) {
            key = "jctdKPopupBO";
        } else if (type == null) {
            return null;
        } else {
            key = type + "Popup";
        }
        JsonElement element = popup.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
