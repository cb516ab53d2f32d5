package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Endpoint of the in-app notice blacklist (api.MessageSecretRepository, read by
 * IMNotifyManager): the pages, official accounts and page scenes where no banner shows, as the
 * server holds them; a test may change them.
 */
public class NoticeConfigEndpoints implements BackendServer.Area {

    /** GlobalTipBlackListModel JSON: pageSchemes, officialAccounts, pageBlockScenes. */
    public final JsonObject config = new JsonObject();

    public NoticeConfigEndpoints() {
        config.add("pageSchemes", new JsonArray());
        config.add("officialAccounts", new JsonArray());
        config.add("pageBlockScenes", new JsonArray());
    }

    @Override
    public void register(BackendServer server) {
        server.register("/msg/message/globalTipBlackList", request -> config.deepCopy());
    }
}
