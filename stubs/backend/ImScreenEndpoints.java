package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the IM screens: a group's info as the server holds it and edits of it (GroupApi;
 * an edit is stored and read back: modifyType "1" is the announcement, "2" the group name), and
 * gift cards: a card starts its service, then its receiver rates it once (ImApi).
 */
public class ImScreenEndpoints implements BackendServer.Area {

    /** What the server holds of a group. */
    public static class Group {
        public final String groupId;
        public String groupNickName = "";
        public String announcement = "";
        public String ownerUid;

        Group(String groupId) {
            this.groupId = groupId;
        }
    }

    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    /** Gift cards whose service started: id -> the rating (null until rated; true praise). */
    public final Map<String, Boolean[]> giftCards = new ConcurrentHashMap<>();

    /** Adds a group owned by ownerUid, as creating it would. */
    public Group addGroup(String groupId, String ownerUid, String name) {
        Group group = new Group(groupId);
        group.ownerUid = ownerUid;
        group.groupNickName = name;
        groups.put(groupId, group);
        return group;
    }

    @Override
    public void register(BackendServer server) {
        server.register("/group/v1/modify", request -> modify(server, request));
        server.register("/group/v1/info", request -> {
            Group group = group(request.string("groupId"));
            JsonObject info = new JsonObject();
            info.addProperty("groupId", group.groupId);
            info.addProperty("groupNickName", group.groupNickName);
            info.addProperty("userRole", server.currentUser.equals(group.ownerUid) ? 1 : 0);
            return info;
        });
        server.register("/playmateLite/giftCard/v1/biggieStartService", request -> {
            String id = request.string("giftId");
            if (id == null || id.isEmpty()) {
                throw new BackendServer.ApiError("8701", "礼品卡不存在");
            }
            giftCards.putIfAbsent(id, new Boolean[1]);
            return id;
        });
        server.register("/playmateLite/giftCard/v1/getGiftCardRate", request -> {
            Boolean[] rating = giftCard(request.string("giftCardId"));
            JsonObject info = new JsonObject();
            info.addProperty("isRate", rating[0] != null);
            info.addProperty("isRatePraise", Boolean.TRUE.equals(rating[0]));
            return info;
        });
        server.register("/playmateLite/giftCard/v1/userRateGiftCard", request -> {
            Boolean[] rating = giftCard(request.string("giftId"));
            synchronized (rating) {
                if (rating[0] != null) {
                    throw new BackendServer.ApiError("8702", "已经评价过了");
                }
                JsonObject body = request.body;
                rating[0] = body != null && body.has("praise") && body.get("praise").getAsBoolean();
            }
            return "";
        });
    }

    private Boolean[] giftCard(String id) throws BackendServer.ApiError {
        Boolean[] rating = id == null ? null : giftCards.get(id);
        if (rating == null) {
            throw new BackendServer.ApiError("8701", "礼品卡不存在");
        }
        return rating;
    }

    private Group group(String groupId) throws BackendServer.ApiError {
        Group group = groupId == null ? null : groups.get(groupId);
        if (group == null) {
            throw new BackendServer.ApiError("8601", "群不存在");
        }
        return group;
    }

    private Object modify(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        Group group = group(request.string("groupId"));
        if (!server.currentUser.equals(group.ownerUid)) {
            throw new BackendServer.ApiError("8602", "只有群主可以修改群信息");
        }
        String type = request.string("modifyType");
        String value = request.string("value");
        if ("1".equals(type)) {
            group.announcement = value == null ? "" : value;
        } else if ("2".equals(type)) {
            if (value == null || value.trim().isEmpty()) {
                throw new BackendServer.ApiError("8603", "群名称不能为空");
            }
            group.groupNickName = value;
        } else {
            throw new BackendServer.ApiError("8604", "不支持的修改类型");
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }
}
