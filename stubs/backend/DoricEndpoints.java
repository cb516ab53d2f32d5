package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Endpoints of the dynamic pages' JS bundles (components): a component's current version and
 * download, the bundle file itself, a project's image list and the download reports.
 */
public class DoricEndpoints implements BackendServer.Area {

    /** A component the server holds: its script and the project it belongs to. */
    public static class Component {
        public final String version;
        public final String script;
        public final String projectName;
        public final String projectVersion;

        public Component(String version, String script, String projectName, String projectVersion) {
            this.version = version;
            this.script = script;
            this.projectName = projectName;
            this.projectVersion = projectVersion;
        }
    }

    /** Components by key (Project_Page); a test may publish more. */
    public final Map<String, Component> components = new ConcurrentHashMap<>();

    /** The page the server publishes from the start: a greeting that follows the name typed in. */
    static final String DEMO_GREETING = "var doric = require('doric');\n"
            + "function Greeting() {}\n"
            + "Greeting.prototype = Object.create(doric.Panel.prototype);\n"
            + "Greeting.prototype.build = function (root) {\n"
            + "  var greeting = doric.text({text: 'Hello', textSize: 20});\n"
            + "  var name = doric.input({hintText: 'Your name', onTextChange: function (text) {\n"
            + "    greeting.text = text ? 'Hello ' + text : 'Hello';\n"
            + "  }});\n"
            + "  doric.vlayout([greeting, name], {space: 12, padding: {left: 16, top: 16, right: 16, bottom: 16}}).in(root);\n"
            + "};\n"
            + "doric.Entry(Greeting);\n";

    /**
     * The panel the song room's share sheet opens for a friend tapped (/briralio/container/dialog):
     * the friends to share with and the room's card, from the dialog's extra.
     */
    static final String SHARE_USER_LIST = "var doric = require('doric');\n"
            + "function ShareUserList() {}\n"
            + "ShareUserList.prototype = Object.create(doric.Panel.prototype);\n"
            + "ShareUserList.prototype.build = function (root) {\n"
            + "  var data = this.getInitData() || {};\n"
            + "  var views = [doric.text({text: '分享给', textSize: 16})];\n"
            + "  (data.users || []).forEach(function (u) { if (u) views.push(doric.text({text: u.nickname || u.uid, textSize: 14})); });\n"
            + "  var card = data.shareParams && data.shareParams.attachment;\n"
            + "  if (card) views.push(doric.text({text: card.cardType + ' · ' + card.cardTitle, textSize: 14}));\n"
            + "  doric.vlayout(views, {space: 8, padding: {left: 16, top: 16, right: 16, bottom: 16}}).in(root);\n"
            + "};\n"
            + "doric.Entry(ShareUserList);\n";

    /** A page that asks the app's location plugin where the phone is and shows it. */
    static final String DEMO_LOCATION = "var doric = require('doric');\n"
            + "function Position() {}\n"
            + "Position.prototype = Object.create(doric.Panel.prototype);\n"
            + "Position.prototype.build = function (root) {\n"
            + "  var context = this.context;\n"
            + "  var place = doric.text({text: '', textSize: 16});\n"
            + "  var locate = doric.text({text: 'Locate', textSize: 20, onClick: function () {\n"
            + "    context.callNative('location', 'getLocation').then(function (at) {\n"
            + "      place.text = at.nation + at.province + at.city + at.district + ' ' + at.latitude + ',' + at.longitude;\n"
            + "    }, function (reason) { place.text = String(reason); });\n"
            + "  }});\n"
            + "  doric.vlayout([locate, place], {space: 12, padding: {left: 16, top: 16, right: 16, bottom: 16}}).in(root);\n"
            + "};\n"
            + "doric.Entry(Position);\n";

    public DoricEndpoints() {
        components.put("Demo_Greeting", new Component("1", DEMO_GREETING, "Demo", "1"));
        components.put("MTBriralioMessageKit_MTShareUserListPanel", new Component("1", SHARE_USER_LIST, "MTBriralioMessageKit", "1"));
        components.put("Demo_Location", new Component("1", DEMO_LOCATION, "Demo", "1"));
    }
    public final List<JsonElement> reports = new CopyOnWriteArrayList<>();



    @Override
    public void register(BackendServer server) {

        server.register("/briralio/component/fetch", request -> {
            String key = request.string("componentKey");
            Component component = key == null ? null : components.get(key);
            if (component == null) {
                throw new BackendServer.ApiError("8404", "no component " + key);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("componentKey", key);
            dto.addProperty("version", component.version);
            dto.addProperty("url", server.baseUrl() + "/briralio/bundle/" + key + "/" + component.version);
            dto.addProperty("md5", md5(component.script));
            dto.addProperty("projectName", component.projectName);
            dto.addProperty("projectVersion", component.projectVersion);
            dto.addProperty("type", "page");
            return dto;
        });
        server.register("/briralio/image/config", request -> {
            JsonObject config = new JsonObject();
            config.addProperty("projectName", request.string("projectName"));
            config.addProperty("projectVersion", request.string("projectVersion"));
            config.add("imageRes", new com.google.gson.JsonArray());
            return config;
        });
        server.register("/briralio/component/report", request -> {
            reports.add(request.body);
            return true;
        });
        server.registerFiles("/briralio/bundle/", path -> {
            String[] parts = path.substring("/briralio/bundle/".length()).split("/");
            Component component = parts.length == 2 ? components.get(parts[0]) : null;
            if (component == null || !component.version.equals(parts[1])) {
                return null;
            }
            return new BackendServer.Raw("application/javascript; charset=utf-8", component.script.getBytes(StandardCharsets.UTF_8));
        });
    }

    static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
