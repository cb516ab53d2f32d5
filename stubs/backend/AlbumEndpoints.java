package backend;

import com.google.gson.JsonObject;

/**
 * Endpoints of the album (media picker): the banner over the media grid. The server holds at
 * most one banner; none until one is put up.
 */
public class AlbumEndpoints implements BackendServer.Area {

    /** The banner the server hands out (imageUrl, scheme, arthurContentId), or null for none. */
    public volatile JsonObject banner;

    @Override
    public void register(BackendServer server) {
        server.register("/content/album/banner", request -> banner == null ? null : banner.deepCopy());
    }
}
