package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the "mine" area: the user's home and profile (edits are stored and read back),
 * another user's detail, follows and fans, the blacklist, remarks (aliases), the settings page
 * menus with the user's switches, about-us, privacy permissions, push tip, third-party account
 * binding, log out, and teenager mode (its password and the daily used-time limit).
 * Every list and value is what the server holds; the signed-in user is BackendServer.currentUser.
 */
public class AboutMeEndpoints implements BackendServer.Area {

    /** What the server knows of a user. */
    public static class Profile {
        public final String uid;
        public String accId;
        public String nickname;
        public String avatar;
        public boolean avatarUnderReview;
        public boolean nicknameUnderReview;
        /** 1 male, 0 female. */
        public int gender = 1;
        public boolean canEditGender = true;
        public int age;
        public String showNo;
        public String sign;
        public String mobileHide;
        public String nationCode;

        Profile(String uid) {
            this.uid = uid;
            this.accId = uid;
            this.showNo = uid;
        }
    }

    public final Map<String, Profile> profiles = new ConcurrentHashMap<>();
    /** Who each user follows, in the order followed. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** Whom each user blocked, in the order blocked. */
    public final Map<String, Set<String>> blacklists = new ConcurrentHashMap<>();
    /** The aliases each user gave others: uid -> alias. */
    public final Map<String, Map<String, String>> aliases = new ConcurrentHashMap<>();
    /** Each user's setting switches: key -> value ("1" on, "0" off); a missing key is on. */
    public final Map<String, Map<String, String>> switches = new ConcurrentHashMap<>();
    /** The rows of each settings page (SettingInfo JSON without value), by page key. */
    public final Map<String, JsonArray> pageMenus = new ConcurrentHashMap<>();
    /** About-us page config (AboutUsConfig JSON). */
    public final JsonObject aboutUs = new JsonObject();
    /** Privacy permission rows (PermissionSetting JSON). */
    public final JsonArray permissionSettings = new JsonArray();
    /** The "open push" prompt (OpenPushTip JSON). */
    public final JsonObject openPushTip = new JsonObject();
    /** Third-party kinds that can be bound: unionType -> name. */
    public final Map<Integer, String> unionKinds = new LinkedHashMap<>();
    /** Each user's bound third-party accounts: unionType -> the key it was bound with. */
    public final Map<String, Map<Integer, String>> bindings = new ConcurrentHashMap<>();
    /** Access tokens logged out. */
    public final List<String> loggedOutTokens = new ArrayList<>();
    /** Each user's teenager-mode password, while teenager mode is on. */
    public final Map<String, String> teenPasswords = new ConcurrentHashMap<>();
    /** Seconds each user used today in teenager mode. */
    public final Map<String, Integer> usedSeconds = new ConcurrentHashMap<>();
    /** Daily use allowed in teenager mode, in seconds. */
    public volatile int dailyLimitSeconds = 40 * 60;

    private BackendServer server;

    public AboutMeEndpoints() {
        pageMenus.put("msgNotifyPage", rows(
                row("msgNotify", "msgNotifyGroup", "groupTitle", "消息通知", null),
                row("msgNotify", "privateMessage", "switchItem", "私信消息通知", "消息通知"),
                row("msgNotify", "sound", "switchItem", "声音", "消息通知"),
                row("msgNotify", "vibrator", "switchItem", "振动", "消息通知"),
                row("msgNotify", "detailMessageContent", "switchItem", "通知显示消息详情", "消息通知")));
        pageMenus.put("privacyPage", rows(
                row("privacy", "privacyGroup", "groupTitle", "隐私", null),
                row("privacy", "chatRead", "switchItem", "私聊已读状态", "隐私"),
                row("privacy", "location", "switchItem", "展示位置信息", "隐私"),
                link("privacy", "blackList", "黑名单", "/aboutme/blackList", "隐私"),
                link("privacy", "permission", "系统权限管理", "/about/permission", "隐私")));
        pageMenus.put("settingPage", rows(
                link("account", "accountBind", "账号绑定", "/aboutme/accountBind", "账号")));
        aboutUs.addProperty("customerTel", "400-000-0000");
        aboutUs.addProperty("customerTelDesc", "工作日 9:00-18:00");
        JsonArray items = new JsonArray();
        items.add(item("检查更新", "", "checkUpdate"));
        items.add(item("用户协议", "https://h5.example/agreement", "link"));
        aboutUs.add("itemList", items);
        permissionSettings.add(permission("位置信息", "用于展示同城内容", "LOCATION"));
        permissionSettings.add(permission("相机", "用于拍摄头像和动态", "CAMERA"));
        permissionSettings.add(permission("麦克风", "用于语音消息和连麦", "MICROPHONE"));
        permissionSettings.add(permission("存储空间", "用于保存和上传图片", "FILE"));
        openPushTip.addProperty("tipText", "开启推送，及时收到消息");
        openPushTip.addProperty("tipPic", "");
        unionKinds.put(1, "微信");
        unionKinds.put(2, "QQ");
    }

    @Override
    public void register(BackendServer server) {
        this.server = server;
        // Home and profile
        server.register("/commonUser/query/user/home", request -> home(profile(server.currentUser)));
        server.register("/commonUser/query/user/profile", request -> ownProfile(profile(server.currentUser)));
        // Without a toUid (the home page's "mine" entry) the detail is the signed-in user's own.
        server.register("/commonUser/query/user/detail", request -> {
            String toUid = request.string("toUid");
            return detail(profile(toUid == null || toUid.isEmpty() ? server.currentUser : toUid));
        });
        server.register("/commonUser/profile/update", request -> updateProfile(profile(server.currentUser),
                request.string("key"), request.string("value")));
        server.register("/commonUser/avatar/update", request -> {
            Profile me = profile(server.currentUser);
            // The url is the key of an uploaded file: the avatar is that file's download URL.
            me.avatar = server.area(FileEndpoints.class).urlOf(required(request, "url"));
            me.avatarUnderReview = true;
            return "";
        });
        // The chat page's peer (sessionId: the peer's IM account) and whether the user follows them.
        server.register("/msg/session/user/info", request -> {
            String accId = request.query.get("sessionId");
            Profile peer = null;
            for (Profile p : profiles.values()) {
                if (p.accId.equals(accId)) peer = p;
            }
            PassportEndpoints passport = server.area(PassportEndpoints.class);
            for (PassportEndpoints.Account account : passport == null ? java.util.List.<PassportEndpoints.Account>of() : passport.accounts.values()) {
                if (account.accId.equals(accId)) peer = profile(account.userId);
            }
            if (peer == null) {
                throw new BackendServer.ApiError("8001", "用户不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", peer.uid);
            user.addProperty("nickname", peer.nickname);
            user.addProperty("avatar", peer.avatar);
            user.addProperty("gender", peer.gender);
            String alias = aliases.getOrDefault(server.currentUser, Map.of()).get(peer.uid);
            if (alias != null) {
                user.addProperty("aliasName", alias);
            }
            JsonObject info = new JsonObject();
            info.addProperty("uid", peer.uid);
            info.addProperty("follow", set(follows, server.currentUser).contains(peer.uid));
            info.add("anotherUser", user);
            return info;
        });
        // Relations
        server.register("/commonUser/relation/v1/follow", request -> follow(server.currentUser, request));
        server.register("/commonUser/relation/v1/query/follow/list", request ->
                relationPage(server.currentUser, new ArrayList<>(set(follows, server.currentUser)), request));
        server.register("/commonUser/relation/v1/query/fans/list", request ->
                relationPage(server.currentUser, fansOf(server.currentUser), request));
        server.register("/commonUser/relation/v1/black", request -> block(server.currentUser, request));
        server.register("/commonUser/relation/v1/query/black/list", request -> blackPage(server.currentUser, request));
        server.register("/commonUser/relation/alias/list", request -> aliasList(server.currentUser));
        server.register("/commonUser/relation/update/alias", request -> {
            String toUid = key(required(request, "toUid"));
            String alias = request.string("alias");
            Map<String, String> mine = aliases.computeIfAbsent(server.currentUser, k -> new ConcurrentHashMap<>());
            if (alias == null || alias.trim().isEmpty()) {
                mine.remove(toUid);
            } else {
                mine.put(toUid, alias.trim());
            }
            return "";
        });
        // Settings
        server.register("/commonUser/query/page/menu", request -> pageMenu(server.currentUser, request.string("pageKey")));
        server.register("/commonUser/switch/update", request -> {
            String key = required(request, "key");
            String value = required(request, "value");
            if (!"0".equals(value) && !"1".equals(value)) {
                throw new BackendServer.ApiError("8001", "设置值无效");
            }
            switches.computeIfAbsent(server.currentUser, k -> new ConcurrentHashMap<>()).put(key, value);
            return true;
        });
        server.register("/commonUser/setting/aboutUs", request -> aboutUs.deepCopy());
        server.register("/commonUser/privacy/privilege/settings", request -> permissionSettings.deepCopy());
        server.register("/msg/appkit/openpush/tip/config", request -> openPushTip.deepCopy());
        server.register("/passport/bind/v1/bind/list", request -> bindList(server.currentUser));
        server.register("/passport/bind/v1/bind", request -> {
            int unionType = unionType(request);
            String key = required(request, "unionKey");
            bindings.computeIfAbsent(server.currentUser, k -> new ConcurrentHashMap<>()).put(unionType, key);
            JsonObject model = new JsonObject();
            model.addProperty("unionType", String.valueOf(unionType));
            model.addProperty("unionId", key);
            return model;
        });
        server.register("/passport/bind/v1/unBind", request -> {
            int unionType = unionType(request);
            Map<Integer, String> mine = bindings.get(server.currentUser);
            if (mine == null || mine.remove(unionType) == null) {
                throw new BackendServer.ApiError("8001", "未绑定该账号");
            }
            return "";
        });
        server.register("/passport/v1/user/logout", request -> {
            loggedOutTokens.add(String.valueOf(request.string("token")));
            return "";
        });
        // Teenager mode
        server.register("/commonUser/teenMode/set/password", request -> {
            String password = required(request, "password");
            if (!password.matches("\\d{4}")) {
                throw new BackendServer.ApiError("8001", "请输入4位数字密码");
            }
            teenPasswords.put(server.currentUser, password);
            return null;
        });
        server.register("/commonUser/teenMode/checkAndClean/password", request -> {
            String stored = teenPasswords.get(server.currentUser);
            if (stored == null) {
                throw new BackendServer.ApiError("8001", "未开启青少年模式");
            }
            if (!stored.equals(request.string("password"))) {
                throw new BackendServer.ApiError("8002", "密码错误");
            }
            teenPasswords.remove(server.currentUser);
            return null;
        });
        server.register("/commonUser/teenMode/clean/password", request -> {
            teenPasswords.remove(server.currentUser);
            return null;
        });
        server.register("/teen/reportUsedTime", request -> {
            JsonElement used = request.body.get("usedSecond");
            int seconds = used == null || used.isJsonNull() ? 0 : used.getAsInt();
            if (seconds < 0) {
                throw new BackendServer.ApiError("8001", "usedSecond invalid");
            }
            int total = usedSeconds.merge(server.currentUser, seconds, Integer::sum);
            int remain = Math.max(0, dailyLimitSeconds - total);
            JsonObject answer = new JsonObject();
            answer.addProperty("canContinueUse", remain > 0);
            answer.addProperty("remainSecond", remain);
            answer.addProperty("notCanUseTip", "今日使用时长已达" + (dailyLimitSeconds / 60) + "分钟上限，请明天再来");
            return answer;
        });
    }

    /** The user's record, created (empty) on first use. */
    public Profile profile(String uid) {
        return profiles.computeIfAbsent(key(uid), id -> {
            Profile p = new Profile(id);
            // A user who signed up through the passport starts with the name, avatar and gender given there.
            PassportEndpoints.Account account = account(id);
            if (account != null) {
                p.accId = account.accId;
                p.nickname = account.nickname;
                p.avatar = account.avatar;
                if ("0".equals(account.gender) || "1".equals(account.gender)) {
                    p.gender = Integer.parseInt(account.gender);
                }
            }
            return p;
        });
    }

    /** The passport account of the user id, or null. */
    private PassportEndpoints.Account account(String userId) {
        PassportEndpoints passport = server == null ? null : server.area(PassportEndpoints.class);
        if (passport != null) {
            for (PassportEndpoints.Account account : passport.accounts.values()) {
                if (userId.equals(account.userId)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The app names users by the passport uid it got at login; the server keeps them by user id. */
    private String key(String uid) {
        PassportEndpoints passport = server == null ? null : server.area(PassportEndpoints.class);
        if (passport != null) {
            for (PassportEndpoints.Account account : passport.accounts.values()) {
                if (uid.equals(account.uid)) {
                    return account.userId;
                }
            }
        }
        return uid;
    }

    /** The home answer in MineInfo's field names: city the avatar, sign the nickname, hometown the number. */
    private static JsonObject home(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", p.uid);
        o.addProperty("city", p.avatar);
        o.addProperty("sign", p.nickname);
        o.addProperty("hometown", p.showNo);
        o.addProperty("avatar", p.accId);
        o.addProperty("avatar2", p.uid);
        o.addProperty("age", p.gender);
        o.addProperty("cover", p.mobileHide);
        o.addProperty("bio", p.nationCode);
        return o;
    }

    private static JsonObject ownProfile(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("avatar", p.avatar);
        o.addProperty("avatarUnderReview", p.avatarUnderReview);
        o.addProperty("nickname", p.nickname);
        o.addProperty("nicknameUnderReview", p.nicknameUnderReview);
        o.addProperty("gender", p.gender);
        o.addProperty("canEditGender", p.canEditGender);
        return o;
    }

    private static JsonObject detail(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", p.uid);
        o.addProperty("accId", p.accId);
        o.addProperty("nickname", p.nickname);
        o.addProperty("avatar", p.avatar);
        o.addProperty("smallAvatar", p.avatar);
        o.addProperty("showNo", p.showNo);
        o.addProperty("gender", p.gender);
        o.addProperty("age", p.age);
        o.addProperty("sign", p.sign);
        return o;
    }

    private static Object updateProfile(Profile p, String key, String value) throws BackendServer.ApiError {
        if ("nickname".equals(key)) {
            String name = value == null ? "" : value.trim();
            if (name.isEmpty()) {
                throw new BackendServer.ApiError("8001", "昵称不能为空");
            }
            if (name.length() > 16) {
                throw new BackendServer.ApiError("8001", "昵称最多16个字");
            }
            p.nickname = name;
            return true;
        }
        if ("gender".equals(key)) {
            if (!p.canEditGender) {
                throw new BackendServer.ApiError("8001", "性别不可修改");
            }
            if (!"0".equals(value) && !"1".equals(value)) {
                throw new BackendServer.ApiError("8001", "性别无效");
            }
            p.gender = Integer.parseInt(value);
            return true;
        }
        throw new BackendServer.ApiError("8001", "不支持修改 " + key);
    }

    private Object follow(String me, BackendServer.Request request) throws BackendServer.ApiError {
        String toUid = key(required(request, "toUid"));
        if (toUid.equals(me)) {
            throw new BackendServer.ApiError("8001", "不能关注自己");
        }
        String action = request.string("action");
        if ("1".equals(action)) {
            set(follows, me).add(toUid);
        } else if ("0".equals(action)) {
            set(follows, me).remove(toUid);
        } else {
            throw new BackendServer.ApiError("8001", "action invalid");
        }
        return "";
    }

    private List<String> fansOf(String me) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(me)) {
                fans.add(e.getKey());
            }
        }
        fans.sort(null);
        return fans;
    }

    /** A PageModel of FollowUser: isFriend when the two follow each other. */
    private JsonObject relationPage(String me, List<String> uids, BackendServer.Request request) {
        return page(uids, request, uid -> {
            Profile p = profile(uid);
            JsonObject o = new JsonObject();
            o.addProperty("uid", p.uid);
            o.addProperty("accId", p.accId);
            o.addProperty("nickname", p.nickname);
            o.addProperty("avatar", p.avatar);
            o.addProperty("gender", p.gender);
            o.addProperty("age", p.age);
            o.addProperty("sign", p.sign);
            String alias = aliases.getOrDefault(me, Map.of()).get(uid);
            if (alias != null) {
                o.addProperty("alias", alias);
            }
            o.addProperty("isFriend", set(follows, me).contains(uid) && set(follows, uid).contains(me));
            return o;
        });
    }

    private Object block(String me, BackendServer.Request request) throws BackendServer.ApiError {
        String toUid = key(required(request, "toUid"));
        String action = request.string("action");
        if ("1".equals(action)) {
            if (toUid.equals(me)) {
                throw new BackendServer.ApiError("8001", "不能拉黑自己");
            }
            set(blacklists, me).add(toUid);
            set(follows, me).remove(toUid);
        } else if ("0".equals(action)) {
            if (!set(blacklists, me).remove(toUid)) {
                throw new BackendServer.ApiError("8001", "该用户不在黑名单中");
            }
        } else {
            throw new BackendServer.ApiError("8001", "action invalid");
        }
        return "";
    }

    private JsonObject blackPage(String me, BackendServer.Request request) {
        return page(new ArrayList<>(set(blacklists, me)), request, uid -> {
            Profile p = profile(uid);
            JsonObject o = new JsonObject();
            o.addProperty("uid", p.uid);
            o.addProperty("nickname", p.nickname);
            o.addProperty("avatar", p.avatar);
            o.addProperty("gender", p.gender);
            o.addProperty("age", p.age);
            return o;
        });
    }

    private JsonArray aliasList(String me) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : aliases.getOrDefault(me, Map.of()).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", e.getKey());
            o.addProperty("token", profile(e.getKey()).accId);
            o.addProperty("alias", e.getValue());
            list.add(o);
        }
        return list;
    }

    private JsonArray pageMenu(String me, String pageKey) {
        JsonArray rows = pageMenus.get(pageKey == null ? "" : pageKey);
        JsonArray answer = new JsonArray();
        if (rows == null) {
            return answer;
        }
        Map<String, String> mine = switches.getOrDefault(me, Map.of());
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            if ("switchItem".equals(row.get("moduleType").getAsString())) {
                row.addProperty("value", Integer.parseInt(mine.getOrDefault(row.get("key").getAsString(), "1")));
            }
            answer.add(row);
        }
        return answer;
    }

    private JsonArray bindList(String me) {
        JsonArray list = new JsonArray();
        Map<Integer, String> mine = bindings.getOrDefault(me, Map.of());
        for (Map.Entry<Integer, String> kind : unionKinds.entrySet()) {
            boolean bound = mine.containsKey(kind.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("unionType", kind.getKey());
            o.addProperty("unionName", kind.getValue());
            o.addProperty("userName", bound ? "已绑定" : "未绑定");
            o.addProperty("bind", bound);
            list.add(o);
        }
        return list;
    }

    private int unionType(BackendServer.Request request) throws BackendServer.ApiError {
        String value = required(request, "unionType");
        try {
            int type = Integer.parseInt(value);
            if (unionKinds.containsKey(type)) {
                return type;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new BackendServer.ApiError("8001", "unionType invalid");
    }

    private interface Row {
        JsonObject of(String uid);
    }

    /** A page of uids from the request's anchor (the index to start at) and size. */
    private static JsonObject page(List<String> uids, BackendServer.Request request, Row row) {
        int start = 0;
        String anchor = request.string("anchor");
        if (anchor != null && !anchor.isEmpty()) {
            try {
                start = Math.max(0, Integer.parseInt(anchor));
            } catch (NumberFormatException ignored) {
            }
        }
        JsonElement sizeValue = request.body.get("size");
        int size = sizeValue == null || sizeValue.isJsonNull() ? 20 : Math.max(1, sizeValue.getAsInt());
        int end = Math.min(uids.size(), start + size);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) {
            list.add(row.of(uids.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("anchor", String.valueOf(end));
        page.addProperty("count", uids.size());
        page.addProperty("end", end >= uids.size());
        return page;
    }

    private static Set<String> set(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private static String required(BackendServer.Request request, String key) throws BackendServer.ApiError {
        String value = request.string(key);
        if (value == null || value.isEmpty()) {
            throw new BackendServer.ApiError("8001", key + " missing");
        }
        return value;
    }

    private static JsonArray rows(JsonObject... rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static JsonObject row(String groupKey, String key, String moduleType, String title, String groupName) {
        JsonObject o = new JsonObject();
        o.addProperty("groupKey", groupKey);
        o.addProperty("key", key);
        o.addProperty("id", key);
        o.addProperty("moduleType", moduleType);
        o.addProperty("title", title);
        if (groupName != null) {
            o.addProperty("groupName", groupName);
        }
        return o;
    }

    /** A row that opens the schema when tapped. */
    private static JsonObject link(String groupKey, String key, String title, String schema, String groupName) {
        JsonObject o = row(groupKey, key, "rightSlip", title, groupName);
        o.addProperty("schema", schema);
        return o;
    }

    private static JsonObject item(String title, String url, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("url", url);
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject permission(String title, String desc, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("desc", desc);
        o.addProperty("key", key);
        return o;
    }
}
