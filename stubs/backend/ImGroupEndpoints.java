package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the IM group screens (GroupApi): a group's info as the server holds it, and edits
 * of it. An edit is stored and read back: modifyType "1" is the announcement, "2" the group name.
 */
public class ImGroupEndpoints implements BackendServer.Area {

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
