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
 * left out once the user confirmed its version (StartEndpoints). The home scene starts with the
 * server's current agreement and the teenager-mode prompt.
 */
public class PopupEndpoints implements BackendServer.Area {

    /** Pop-ups (CommonDialogMo JSON objects) per scene; a test may fill it. */
    public final Map<String, List<JsonObject>> popups = new ConcurrentHashMap<>();
    /** Reports received (SceneDialogReportRequest JSON objects). */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** Content ids each user has been shown. */
    public final Map<String, Set<String>> shown = new ConcurrentHashMap<>();

    /** The agreement version the server holds now, and its page (under /agreement/). */
    public static final String AGREEMENT_VERSION = "1";
    public static final String AGREEMENT_PAGE = "<html><head><title>用户服务协议</title></head>"
            + "<body><h3>用户服务协议</h3><p>使用本应用即表示您同意本协议及《隐私政策》。</p></body></html>";

    @Override
    public void register(BackendServer server) {
        // The home scene holds the current agreement (until the user confirms its version) and the
        // teenager-mode prompt (its text is the app's own default), each handed out until shown.
        List<JsonObject> home = new CopyOnWriteArrayList<>();
        JsonObject agreement = new JsonObject();
        agreement.addProperty("popupContentId", "agreement-" + AGREEMENT_VERSION);
        agreement.addProperty("version", AGREEMENT_VERSION);
        agreement.addProperty("scheme", server.baseUrl() + "/agreement/index.html");
        home.add(popup("agreement", agreement));
        JsonObject teenager = new JsonObject();
        teenager.addProperty("popupContentId", "teenager-1");
        home.add(popup("teenager", teenager));
        popups.put("home", home);
        server.registerFiles("/agreement/", path -> path.equals("/agreement/index.html")
                ? new BackendServer.Raw("text/html; charset=utf-8", AGREEMENT_PAGE.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                : null);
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

    private static JsonObject popup(String type, JsonObject body) {
        JsonObject popup = new JsonObject();
        popup.addProperty("scene", "home");
        popup.addProperty("type", type);
        popup.add(type + "Popup", body);
        return popup;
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
