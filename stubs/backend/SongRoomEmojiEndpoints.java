package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The karaoke rooms' emojis (ENTSongRoomService "emoji"): the emoji tabs the server holds, and a
 * member of a room sending one of them there. An ordinary emoji (resultType 0) has no result; a
 * result emoji (resultType 1, the dice) gets the face the server rolled. Every send is kept.
 */
public class SongRoomEmojiEndpoints implements BackendServer.Area {

    /** roomId, uid, emojiId and result of each emoji sent. */
    public final List<String[]> sent = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final String[][] emojis = {
            // id, name, resultType
            {"e1", "开心", "0"},
            {"e2", "鼓掌", "0"},
            {"e3", "比心", "0"},
            {"e4", "骰子", "1"},
    };

    @Override
    public void register(BackendServer server) {
        String base = "/community_play/room/base/v1/emoji/";
        server.register(base + "list", request -> {
            JsonObject group = new JsonObject();
            group.addProperty("tabId", 1);
            group.addProperty("tabName", "表情");
            group.addProperty("type", 0);
            group.addProperty("isLockAll", 0);
            JsonArray list = new JsonArray();
            for (String[] e : emojis) {
                JsonObject emoji = new JsonObject();
                emoji.addProperty("id", e[0]);
                emoji.addProperty("name", e[1]);
                emoji.addProperty("resultType", Integer.parseInt(e[2]));
                emoji.addProperty("tabId", 1);
                emoji.addProperty("isActive", 1);
                list.add(emoji);
            }
            group.add("emojiList", list);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        });
        server.register(base + "send", request -> {
            String roomId = request.string("roomId");
            SongRoomEndpoints.Room room = roomId == null ? null : server.area(SongRoomEndpoints.class).rooms.get(roomId);
            if (room == null || room.closed) throw new BackendServer.ApiError("8404", "room not found");
            String me = SongRoomEndpoints.me(server);
            if (!room.members.containsKey(me)) throw new BackendServer.ApiError("8403", "不在房间中");
            String[] emoji = null;
            for (String[] e : emojis) {
                if (e[0].equals(request.string("emojiId"))) emoji = e;
            }
            if (emoji == null) throw new BackendServer.ApiError("8404", "表情不存在");
            JsonArray result = new JsonArray();
            String face = "";
            if ("1".equals(emoji[2])) {
                face = "dice_" + (1 + random.nextInt(6));
                result.add(face);
            }
            sent.add(new String[]{roomId, me, emoji[0], face});
            return result;
        });
    }
}
