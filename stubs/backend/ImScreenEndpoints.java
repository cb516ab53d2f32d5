package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the IM screens: a group's info as the server holds it and edits of it (GroupApi;
 * an edit is stored and read back: modifyType "1" is the announcement, "2" the group name), and
 * gift cards: a card starts its service, then its receiver rates it once (ImApi), and the messages
 * an official account sent (the message centre and official notices list them a page at a time);
 * groups created, what a user may send in a P2P session and the messages it sends for a user there, the
 * sticker packs it offers, each user's collected emojis, and the built-in emoji pack; the gift
 * panel's gift tabs and each user's backpack.
 */
public class ImScreenEndpoints implements BackendServer.Area {

    /** What the server holds of a group. */
    public static class Group {
        public final String groupId;
        public String groupNickName = "";
        public String announcement = "";
        public String ownerUid;
        /** The members, in the order they joined: uid, nickname, avatar. */
        public final List<String[]> members = new CopyOnWriteArrayList<>();

        Group(String groupId) {
            this.groupId = groupId;
        }
    }

    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    /** Gift cards whose service started: id -> the rating (null until rated; true praise). */
    public final Map<String, Boolean[]> giftCards = new ConcurrentHashMap<>();

    /** Official account (session id) -> the messages it sent, oldest first. */
    public final Map<String, List<JsonObject>> officialMessages = new ConcurrentHashMap<>();

    /** Files a message from an official account, as the server's sender does. */
    public void addOfficialMessage(String sessionId, JsonObject message) {
        officialMessages.computeIfAbsent(sessionId, k -> new CopyOnWriteArrayList<>()).add(message);
    }

    /** A request to join a group, as its owner sees it in the group notices; status 1 is pending. */
    public static class JoinApply {
        public final String applyId;
        public final String groupId;
        public final String uid;
        public final String nickname;
        public int status = 1;
        public String statusDesc = "";

        public JoinApply(String applyId, String groupId, String uid, String nickname) {
            this.applyId = applyId;
            this.groupId = groupId;
            this.uid = uid;
            this.nickname = nickname;
        }
    }

    public final List<JoinApply> joinApplies = new CopyOnWriteArrayList<>();

    /**
     * The sticker packs offered to every user (type 5 GIF, others image and text): from the start a
     * GIF pack and an image-and-text pack (register).
     */
    public final List<JsonObject> emojiPacks = new CopyOnWriteArrayList<>();

    /** Adds a group owned by ownerUid, as creating it would. */
    public Group addGroup(String groupId, String ownerUid, String name) {
        Group group = new Group(groupId);
        group.ownerUid = ownerUid;
        group.groupNickName = name;
        groups.put(groupId, group);
        return group;
    }

    /** The interaction notices (likes, comments, gifts...) and the dubbing notices sent to the user, newest first. */
    public final List<JsonObject> interactNotices = new CopyOnWriteArrayList<>();
    public final List<JsonObject> dubbingNotices = new CopyOnWriteArrayList<>();
    /** Game invitations sent: "user:<token>:<gameId>" or "group:<groupId>:<gameId>". */
    public final List<String> gameInvites = new CopyOnWriteArrayList<>();

    /** A page of notices from the anchor index; size items at most. */
    private static JsonObject noticePage(List<JsonObject> all, String anchor, int size) {
        int from = anchor == null || anchor.isEmpty() ? 0 : Integer.parseInt(anchor);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("anchor", String.valueOf(to));
        page.addProperty("end", to >= all.size());
        return page;
    }

    private static JsonObject resultGroup(String type, String title, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("type", type);
        group.addProperty("title", title);
        group.addProperty("hasMore", false);
        group.add("list", list);
        return group;
    }

    /** A user's IM account: the account's accId, or the user id itself for users signed up elsewhere. */
    static String imAccount(BackendServer server, String userId) {
        for (PassportEndpoints.Account account : server.area(PassportEndpoints.class).accounts.values()) {
            if (userId.equals(account.userId) || userId.equals(account.uid)) {
                return account.accId;
            }
        }
        return userId;
    }

    private String invite(String kind, String target, String gameId) throws BackendServer.ApiError {
        if (target == null || target.isEmpty() || gameId == null || gameId.isEmpty()) {
            throw new BackendServer.ApiError("8901", "邀请对象或游戏不存在");
        }
        String invite = kind + ":" + target + ":" + gameId;
        gameInvites.add(invite);
        return invite;
    }

    static final int EMOJI_PACK_VERSION = 1;
    static final int EMOJI_COUNT = 24;
    private String emojiPackUrl;

    /** The emoji pack: tags [e01]..[e24], each a plain disc of its own colour (64x64 PNG). */
    private synchronized String emojiPackUrl(BackendServer server) throws BackendServer.ApiError {
        if (emojiPackUrl == null) {
            try {
                java.io.ByteArrayOutputStream zipBytes = new java.io.ByteArrayOutputStream();
                JsonArray config = new JsonArray();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipBytes)) {
                    for (int i = 1; i <= EMOJI_COUNT; i++) {
                        String name = String.format("e%02d", i);
                        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                        java.awt.Graphics2D g = image.createGraphics();
                        g.setColor(java.awt.Color.getHSBColor((i - 1) / (float) EMOJI_COUNT, 0.7f, 0.9f));
                        g.fillOval(2, 2, 60, 60);
                        g.dispose();
                        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                        javax.imageio.ImageIO.write(image, "png", png);
                        zip.putNextEntry(new java.util.zip.ZipEntry(name + ".png"));
                        zip.write(png.toByteArray());
                        zip.closeEntry();
                        JsonObject emoji = new JsonObject();
                        emoji.addProperty("tag", "[" + name + "]");
                        emoji.addProperty("file", name + ".png");
                        config.add(emoji);
                    }
                    zip.putNextEntry(new java.util.zip.ZipEntry("emoji.json"));
                    zip.write(config.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                emojiPackUrl = server.area(FileEndpoints.class).put("emoji_v" + EMOJI_PACK_VERSION + ".zip", zipBytes.toByteArray());
            } catch (java.io.IOException e) {
                throw new BackendServer.ApiError("8802", "表情包生成失败");
            }
        }
        return emojiPackUrl;
    }

    /** A plain GIF picture: a disc, or a square, of one colour on white. */
    private static byte[] gif(java.awt.Color color, int size, boolean disc) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(color);
        if (disc) {
            g.fillOval(size / 16, size / 16, size - size / 8, size - size / 8);
        } else {
            g.fillRect(size / 8, size / 8, size - size / 4, size - size / 4);
        }
        g.dispose();
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "gif", bytes);
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * A sticker pack as the server lists it: its type, tag id, name and icon (its first emoji's),
     * and its emojis, each a GIF of its own colour the file area hands out (icon and big image,
     * 120x120: a sent sticker shows as a GIF), with its name and the summary a sent one shows.
     */
    private static JsonObject stickerPack(FileEndpoints files, int type, String tagId, String name, boolean disc, String... emojiNames) {
        JsonArray emojis = new JsonArray();
        for (int i = 0; i < emojiNames.length; i++) {
            java.awt.Color color = java.awt.Color.getHSBColor(i / (float) emojiNames.length, 0.6f, 0.9f);
            String url = files.put(tagId + "_" + (i + 1) + ".gif", gif(color, 120, disc));
            JsonObject emoji = new JsonObject();
            emoji.addProperty("emoticonId", tagId + "-" + (i + 1));
            emoji.addProperty("icon", url);
            emoji.addProperty("bigImage", url);
            emoji.addProperty("width", 120);
            emoji.addProperty("height", 120);
            emoji.addProperty("name", emojiNames[i]);
            emoji.addProperty("summary", "[" + emojiNames[i] + "]");
            emojis.add(emoji);
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("type", type);
        pack.addProperty("tagId", tagId);
        pack.addProperty("parentName", name);
        pack.addProperty("parentIcon", emojis.get(0).getAsJsonObject().get("icon").getAsString());
        pack.add("emojiDOs", emojis);
        return pack;
    }

    @Override
    public void register(BackendServer server) {
        // The sticker packs it offers from the start: a GIF pack (type 5) and an image-and-text pack
        // (those of an earlier start go: the areas outlive a server).
        FileEndpoints files = server.area(FileEndpoints.class);
        emojiPacks.clear();
        emojiPacks.add(stickerPack(files, 5, "gif", "动图", false, "转圈", "跳跳", "眨眼", "挥手"));
        emojiPacks.add(stickerPack(files, 2, "words", "图文", true, "开心", "晚安", "加油", "谢谢"));
        // The collected group's tab icon (a rose-coloured disc).
        collectedIcon = files.put("collected.gif", gif(new java.awt.Color(0xF5, 0x4D, 0x6A), 120, true));
        // The gift panel: a gift tab and the backpack tab (its gifts are the user's own backpack).
        giftModules.clear();
        giftModules.add(giftModule("1", "礼物", false, gift("101", "玫瑰", "1"), gift("102", "棒棒糖", "10"),
                gift("103", "爱心", "52"), gift("104", "皇冠", "520")));
        giftModules.add(giftModule("2", "背包", true));
        // Each gift's picture: a disc of its own colour in the file area.
        JsonArray gifts = giftModules.get(0).getAsJsonArray("giftList");
        for (int i = 0; i < gifts.size(); i++) {
            JsonObject gift = gifts.get(i).getAsJsonObject();
            java.awt.Color color = java.awt.Color.getHSBColor(i / (float) gifts.size() + 0.1f, 0.7f, 0.9f);
            gift.addProperty("giftImg", files.put("gift_" + gift.get("giftId").getAsString() + ".gif", gif(color, 120, true)));
        }
        server.register("/playmate/trade/gift/queryTradeGiftModuleList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject module : giftModules) {
                list.add(module);
            }
            JsonObject result = new JsonObject();
            result.add("moduleList", list);
            return result;
        });
        server.register("/playmate/trade/queryPackageGiftList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject gift : backpack(server.currentUser)) {
                list.add(gift);
            }
            JsonObject result = new JsonObject();
            result.add("giftList", list);
            return result;
        });
        // A group is created with its owner, the current user, and the members asked for, under a
        // default name the owner may change.
        server.register("/group/v1/add", request -> {
            int n = groups.size();
            String groupId;
            do {
                groupId = "g" + (++n);
            } while (groups.containsKey(groupId));
            Group group = new Group(groupId);
            group.ownerUid = server.currentUser;
            group.members.add(new String[]{server.currentUser, "", ""});
            JsonElement list = request.body.get("userIdList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement user : list.getAsJsonArray()) {
                    JsonObject u = user.getAsJsonObject();
                    String uid = u.has("uid") ? u.get("uid").getAsString() : "";
                    if (!uid.isEmpty() && !uid.equals(server.currentUser)) {
                        group.members.add(new String[]{uid, u.has("nickname") ? u.get("nickname").getAsString() : "", ""});
                    }
                }
            }
            group.groupNickName = "群聊";
            groups.put(groupId, group);
            // The group is a team on the IM server too: its members' IM accounts get its messages.
            List<String> team = new CopyOnWriteArrayList<>();
            for (String[] member : group.members) {
                team.add(imAccount(server, member[0]));
            }
            server.area(NimEndpoints.class).teams.put(groupId, team);
            JsonObject result = new JsonObject();
            result.addProperty("groupId", groupId);
            result.addProperty("groupShowNo", String.valueOf(groups.size()));
            result.addProperty("groupDefaultName", group.groupNickName);
            result.addProperty("groupAvatar", "");
            result.addProperty("groupUserNum", group.members.size());
            result.addProperty("nowTimeStamp", System.currentTimeMillis());
            return result;
        });
        // What the user may send in a P2P session: everything, unless one of the two blacklisted
        // the other (then the session is blocked and chat is refused).
        server.register("/msg/check/bx/all/send/message/authority", request -> {
            String other = request.query.get("anotherUid");
            if (other == null || other.isEmpty()) {
                other = request.query.get("sessionId");
            }
            AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
            boolean blocked = other != null && (aboutMe.blacklists.getOrDefault(server.currentUser, java.util.Collections.emptySet()).contains(other)
                    || aboutMe.blacklists.getOrDefault(other, java.util.Collections.emptySet()).contains(server.currentUser));
            JsonObject result = new JsonObject();
            result.addProperty("sessionType", 0);
            result.addProperty("anotherUid", other);
            result.add("blackOpposite", authority(blocked, blocked ? "对方已被拉黑" : null));
            result.add("canChatAuthority", authority(!blocked, blocked ? "对方已被拉黑，无法发送消息" : null));
            for (String section : new String[]{"voiceAuthority", "pictureAuthority", "photographAuthority", "giftAuthority",
                    "gameAuthority", "voiceCallAuthority", "videoCallAuthority", "cardAuthority", "positionAuthority"}) {
                result.add(section, authority(!blocked, null));
            }
            return result;
        });
        // A message the server sends for the user into a P2P chat (a sticker...): a NIM custom
        // message from the user's IM account to the peer's, its attachment the request's type and
        // content.
        server.register("/msg/message/custom/send", request -> {
            String peer = request.string("anotherUid");
            String content = request.string("content");
            if (peer == null || peer.isEmpty() || !request.body.has("type")) {
                throw new BackendServer.ApiError("8903", "消息不能为空");
            }
            JsonObject attach = new JsonObject();
            attach.addProperty("type", request.body.get("type").getAsInt());
            if (content != null && !content.isEmpty()) {
                attach.add("data", com.google.gson.JsonParser.parseString(content));
            }
            server.area(NimEndpoints.class).sendCustom(imAccount(server, server.currentUser), peer, attach.toString());
            return true;
        });
        // The built-in emoji pack: its version and the URL of its zip (emoji.json, [{tag, file}],
        // and one image per emoji), which the file area hands out.
        server.register("/resource/v3/newEmojiList", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("zipVersion", EMOJI_PACK_VERSION);
            result.addProperty("zipPath", emojiPackUrl(server));
            return result;
        });
        // The sticker packs the server offers every user, in their order, then the user's collected
        // emojis: one group (type 3), newest first; adding takes an image URL, deleting and moving
        // to the front take emoticon ids.
        server.register("/resource/v2/emoji", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject pack : emojiPacks) {
                list.add(pack);
            }
            JsonArray emojis = new JsonArray();
            for (JsonObject emoji : customEmojis(server.currentUser)) {
                emojis.add(emoji);
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", 3);
            group.addProperty("parentIcon", collectedIcon);
            group.add("emojiDOs", emojis);
            list.add(group);
            return list;
        });
        server.register("/commonUser/v1/emoticon/add", request -> {
            String url = request.string("url");
            if (url == null || url.isEmpty()) {
                throw new BackendServer.ApiError("8801", "表情图片不能为空");
            }
            // An uploaded file's key is handed out as the URL the file is served from.
            url = server.area(FileEndpoints.class).urlOf(url);
            JsonObject emoji = new JsonObject();
            emoji.addProperty("emoticonId", "e" + (++emoticonSeq));
            emoji.addProperty("icon", url);
            emoji.addProperty("bigImage", url);
            emoji.add("width", request.body.get("width"));
            emoji.add("height", request.body.get("height"));
            customEmojis(server.currentUser).add(0, emoji);
            return true;
        });
        server.register("/commonUser/v1/emoticon/delete", request -> {
            List<String> ids = emoticonIds(request);
            customEmojis(server.currentUser).removeIf(e -> ids.contains(e.get("emoticonId").getAsString()));
            return true;
        });
        server.register("/commonUser/v1/emoticon/sort/update", request -> {
            List<String> ids = emoticonIds(request);
            List<JsonObject> mine = customEmojis(server.currentUser);
            List<JsonObject> moved = new java.util.ArrayList<>();
            for (String id : ids) {
                for (JsonObject e : mine) {
                    if (id.equals(e.get("emoticonId").getAsString())) {
                        moved.add(e);
                    }
                }
            }
            mine.removeAll(moved);
            mine.addAll(0, moved);
            return true;
        });
        // Search of the IM page: the users (by nickname, the searcher left out) and the groups (by
        // name) that hold the keyword, a group of results each.
        server.register("/search/v2/im", request -> {
            String keyword = request.string("keyword");
            JsonArray groupsFound = new JsonArray();
            if (keyword == null || keyword.trim().isEmpty()) {
                return groupsFound;
            }
            JsonArray users = new JsonArray();
            for (AboutMeEndpoints.Profile profile : server.area(AboutMeEndpoints.class).profiles.values()) {
                if (!profile.uid.equals(server.currentUser) && profile.nickname != null && profile.nickname.contains(keyword)) {
                    JsonObject user = new JsonObject();
                    user.addProperty("uid", profile.uid);
                    user.addProperty("nickname", profile.nickname);
                    user.addProperty("avatar", profile.avatar);
                    user.addProperty("schema", "/user/detail?uid=" + profile.uid);
                    users.add(user);
                }
            }
            JsonArray groupsOfKeyword = new JsonArray();
            for (Group group : groups.values()) {
                if (group.groupNickName.contains(keyword)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", group.groupId);
                    item.addProperty("nickname", group.groupNickName);
                    item.addProperty("schema", "/message/group?groupId=" + group.groupId);
                    groupsOfKeyword.add(item);
                }
            }
            groupsFound.add(resultGroup("user", "用户", users));
            groupsFound.add(resultGroup("group", "群聊", groupsOfKeyword));
            return groupsFound;
        });
        // Users recommended on the search page: those the signed-in user follows.
        server.register("/recommend/v1/im/user", request -> {
            AboutMeEndpoints me = server.area(AboutMeEndpoints.class);
            JsonArray list = new JsonArray();
            for (String uid : me.follows.getOrDefault(server.currentUser, java.util.Collections.emptySet())) {
                AboutMeEndpoints.Profile profile = me.profiles.get(uid);
                if (profile != null) {
                    JsonObject user = new JsonObject();
                    user.addProperty("uid", uid);
                    user.addProperty("nickname", profile.nickname);
                    user.addProperty("avatar", profile.avatar);
                    user.addProperty("recReason", "你关注的人");
                    user.addProperty("scheme", "/user/detail?uid=" + uid);
                    list.add(user);
                }
            }
            return list;
        });
        server.register("/content/v2/timeline/notify", request -> {
            String size = request.string("pageSize");
            return noticePage(interactNotices, request.string("anchor"), size == null ? 10 : Integer.parseInt(size));
        });
        server.register("/dubbing/v1/msg/notify/list", request -> noticePage(dubbingNotices, request.query.get("anchor"), 20));
        server.register("/game/im_invite/create", request -> invite("user", request.string("targetId"), request.string("gameId")));
        server.register("/game/imInvite/sendImGameGroupInvite", request -> invite("group", request.string("groupId"), request.string("gameId")));
        server.register("/group/v1/modify", request -> modify(server, request));
        // A page of a group's members (20 a page from the anchor index); count is the group's size.
        // A member the group holds no name or avatar of shows its profile's.
        server.register("/group/v1/members/list", request -> {
            Group group = group(request.string("groupId"));
            String anchor = request.string("anchor");
            int from = anchor == null || anchor.isEmpty() ? 0 : Integer.parseInt(anchor);
            int to = Math.min(group.members.size(), from + 20);
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                String[] member = group.members.get(i);
                AboutMeEndpoints.Profile profile = server.area(AboutMeEndpoints.class).profile(member[0]);
                JsonObject item = new JsonObject();
                item.addProperty("uid", member[0]);
                item.addProperty("nickname", member[1].isEmpty() ? profile.nickname : member[1]);
                item.addProperty("avatar", member[2].isEmpty() ? profile.avatar : member[2]);
                list.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("anchor", String.valueOf(to));
            page.addProperty("end", to >= group.members.size());
            page.addProperty("count", group.members.size());
            return page;
        });
        // The join requests to the groups the current user owns, 20 a page from the anchor index.
        server.register("/group/v1/notice/list", request -> {
            List<JoinApply> mine = new java.util.ArrayList<>();
            for (JoinApply apply : joinApplies) {
                Group group = groups.get(apply.groupId);
                if (group != null && server.currentUser.equals(group.ownerUid)) {
                    mine.add(apply);
                }
            }
            String anchor = request.string("anchor");
            int from = anchor == null || anchor.isEmpty() ? 0 : Integer.parseInt(anchor);
            int to = Math.min(mine.size(), from + 20);
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                JoinApply apply = mine.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("applyId", apply.applyId);
                item.addProperty("groupId", apply.groupId);
                item.addProperty("nickname", apply.nickname);
                item.addProperty("title", "申请加入" + groups.get(apply.groupId).groupNickName);
                item.addProperty("status", apply.status);
                item.addProperty("statusDesc", apply.statusDesc);
                list.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("anchor", String.valueOf(to));
            page.addProperty("end", to >= mine.size());
            return page;
        });
        // The owner agrees (type 0: the applicant becomes a member) or refuses (type 1) a pending
        // request.
        server.register("/group/v1/apply/agree", request -> {
            String applyId = request.string("applyId");
            JoinApply apply = null;
            for (JoinApply candidate : joinApplies) {
                if (candidate.applyId.equals(applyId)) {
                    apply = candidate;
                }
            }
            if (apply == null) {
                throw new BackendServer.ApiError("8605", "申请不存在");
            }
            Group group = group(apply.groupId);
            if (!server.currentUser.equals(group.ownerUid)) {
                throw new BackendServer.ApiError("8602", "只有群主可以处理申请");
            }
            if (apply.status != 1) {
                throw new BackendServer.ApiError("8606", "申请已处理");
            }
            boolean agree = "0".equals(request.string("type"));
            apply.status = agree ? 2 : 3;
            apply.statusDesc = agree ? "已同意" : "已拒绝";
            if (agree) {
                group.members.add(new String[]{apply.uid, apply.nickname, ""});
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", apply.status);
            result.addProperty("text", apply.statusDesc);
            return result;
        });
        server.register("/group/v1/info", request -> {
            Group group = group(request.string("groupId"));
            JsonObject info = new JsonObject();
            info.addProperty("groupId", group.groupId);
            info.addProperty("groupNickName", group.groupNickName);
            info.addProperty("userRole", server.currentUser.equals(group.ownerUid) ? 1 : 0);
            return info;
        });
        // A page of an official account's messages: anchor is where the last page ended ("" the
        // start), limit how many to give.
        server.register("/msg/official/message/list", request -> {
            String sessionId = request.query.get("sessionId");
            if (sessionId == null || sessionId.isEmpty()) {
                throw new BackendServer.ApiError("8801", "会话不存在");
            }
            List<JsonObject> all = officialMessages.getOrDefault(sessionId, new CopyOnWriteArrayList<>());
            String limitText = request.query.get("limit");
            int limit = limitText == null ? 20 : Integer.parseInt(limitText);
            JsonObject page = noticePage(all, request.query.get("anchor"), limit);
            page.addProperty("emptyMsg", "暂无消息");
            return page;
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

    /** Each user's collected emojis, newest first. */
    public final Map<String, List<JsonObject>> customEmojis = new ConcurrentHashMap<>();

    /** The gift panel's modules (tabs) with their gifts, the same for every peer; one is the backpack. */
    public final List<JsonObject> giftModules = new CopyOnWriteArrayList<>();
    /** Each user's backpack: uid -> the gifts in it, each with its count ("num"). */
    public final Map<String, List<JsonObject>> backpacks = new ConcurrentHashMap<>();

    public List<JsonObject> backpack(String uid) {
        return backpacks.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
    }

    public static JsonObject gift(String giftId, String giftName, String price) {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", giftId);
        gift.addProperty("giftName", giftName);
        gift.addProperty("price", price);
        gift.addProperty("currencyType", 1);
        return gift;
    }

    private static JsonObject giftModule(String tabId, String tabName, boolean backpack, JsonObject... gifts) {
        JsonObject module = new JsonObject();
        module.addProperty("tabId", tabId);
        module.addProperty("tabName", tabName);
        module.addProperty("isBackPack", backpack);
        JsonArray list = new JsonArray();
        for (JsonObject gift : gifts) {
            list.add(gift);
        }
        module.add("giftList", list);
        return module;
    }
    private int emoticonSeq;
    private String collectedIcon;

    private List<JsonObject> customEmojis(String uid) {
        return customEmojis.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
    }

    private static List<String> emoticonIds(BackendServer.Request request) {
        List<String> ids = new java.util.ArrayList<>();
        JsonElement list = request.body.get("emoticonIds");
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private static JsonObject authority(boolean has, String errorMsg) {
        JsonObject info = new JsonObject();
        info.addProperty("hasAuthority", has);
        info.addProperty("show", true);
        if (errorMsg != null) {
            info.addProperty("errorMsg", errorMsg);
        }
        return info;
    }
}
