/*
 * Fills the atlas with 23 routes of the message group: one PROVIDER, MsgDataDBImpl, and 22
 * activities. Each put is keyed by a path whose lower-cased form is stored in the RouteMeta. The
 * puts follow the String order of their keys, which puts the capital-led DBData first; since every
 * key is distinct, that order has no effect on the map. Routes with parameters build their type
 * map in an anonymous HashMap initializer traced by its own AppMethodBeat id.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.im.P2PMessageActivity;
import com.bx.im.avchat.receiver.AVChatReceiverActivity;
import com.bx.im.avchat.sender.AVChatSenderActivity;
import com.bx.im.data.MsgDataDBImpl;
import com.bx.im.dubbing.DubbingMessageActivity;
import com.bx.im.emoji.custom.CustomAddPreViewActivity;
import com.bx.im.emoji.custom.CustomEmojisActivity;
import com.bx.im.giftcard.GiftCardPraiseActivity;
import com.bx.im.group.GroupMemberListActivity;
import com.bx.im.group.GroupMessageActivity;
import com.bx.im.group.announcement.GroupAnnouncementEditActivity;
import com.bx.im.group.chatsetting.GroupNameModifyActivity;
import com.bx.im.h5.SelectFriendJobberActivity;
import com.bx.im.hail.IMHailActivity;
import com.bx.im.levelup.LevelUpgradeActivity;
import com.bx.im.location.LocationActivity;
import com.bx.im.location.msg.MessageLocationActivity;
import com.bx.im.main.recent.RecentContactsActivity;
import com.bx.im.message.BxSyStemMessageActivity;
import com.bx.im.notify.DynamicNotifyActivity;
import com.bx.im.official.GroupNoticeActivity;
import com.bx.im.official.OfficialNoticeActivity;
import com.bx.im.search.IMSearchActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(99026);
    // This is the only PROVIDER in the group; its key DBData becomes /message/dbdata as the stored
    // path.
    atlas.put("/message/DBData", RouteMeta.build(RouteType.PROVIDER, MsgDataDBImpl.class, "/message/dbdata", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/avchatReceiver", RouteMeta.build(RouteType.ACTIVITY, AVChatReceiverActivity.class, "/message/avchatreceiver", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/avchatSender", RouteMeta.build(RouteType.ACTIVITY, AVChatSenderActivity.class, "/message/avchatsender", "message", null, -1, Integer.MIN_VALUE));
    // center declares messageTitle and messageAccount, both string code 8, and officialNotice
    // further down declares the same two keys.
    atlas.put("/message/center", RouteMeta.build(RouteType.ACTIVITY, BxSyStemMessageActivity.class, "/message/center", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(98979); put("messageTitle", 8); put("messageAccount", 8); AppMethodBeat.o(98979); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/contactsPage", RouteMeta.build(RouteType.ACTIVITY, RecentContactsActivity.class, "/message/contactspage", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/customEmojis", RouteMeta.build(RouteType.ACTIVITY, CustomEmojisActivity.class, "/message/customemojis", "message", null, -1, Integer.MIN_VALUE));
    // The parameter named path is a string and is unrelated to the route path argument that
    // follows the class.
    atlas.put("/message/customPreview", RouteMeta.build(RouteType.ACTIVITY, CustomAddPreViewActivity.class, "/message/custompreview", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(98992); put("path", 8); AppMethodBeat.o(98992); }}, -1, Integer.MIN_VALUE));
    // dubbing and dynamicNotify each declare only messageTitle, as a string.
    atlas.put("/message/dubbing", RouteMeta.build(RouteType.ACTIVITY, DubbingMessageActivity.class, "/message/dubbing", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(98994); put("messageTitle", 8); AppMethodBeat.o(98994); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/dynamicNotify", RouteMeta.build(RouteType.ACTIVITY, DynamicNotifyActivity.class, "/message/dynamicnotify", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(98997); put("messageTitle", 8); AppMethodBeat.o(98997); }}, -1, Integer.MIN_VALUE));
    // giftCardId is declared with string code 8, not the int code.
    atlas.put("/message/giftCardEvaluationPage", RouteMeta.build(RouteType.ACTIVITY, GiftCardPraiseActivity.class, "/message/giftcardevaluationpage", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(99001); put("giftCardId", 8); AppMethodBeat.o(99001); }}, -1, Integer.MIN_VALUE));
    // Five parameters: groupName, groupId and groupAvatar as strings, and groupMemberNumber and
    // unreadCount with code 3, the int code.
    atlas.put("/message/group", RouteMeta.build(RouteType.ACTIVITY, GroupMessageActivity.class, "/message/group", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(99004); put("groupName", 8); put("groupId", 8); put("groupAvatar", 8); put("groupMemberNumber", 3); put("unreadCount", 3); AppMethodBeat.o(99004); }}, -1, Integer.MIN_VALUE));
    // maxAnnouncementWord is the only int here; groupId and announcementContent are strings.
    atlas.put("/message/groupChatPlacardEdit", RouteMeta.build(RouteType.ACTIVITY, GroupAnnouncementEditActivity.class, "/message/groupchatplacardedit", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(99007); put("groupId", 8); put("maxAnnouncementWord", 3); put("announcementContent", 8); AppMethodBeat.o(99007); }}, -1, Integer.MIN_VALUE));
    // Same shape as the announcement editor: one int limit, maxGroupNameWord, plus the strings
    // groupId and groupNickName.
    atlas.put("/message/groupChatSetNickName", RouteMeta.build(RouteType.ACTIVITY, GroupNameModifyActivity.class, "/message/groupchatsetnickname", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(99010); put("maxGroupNameWord", 3); put("groupId", 8); put("groupNickName", 8); AppMethodBeat.o(99010); }}, -1, Integer.MIN_VALUE));
    // This and the next three routes pass null, declaring no parameters.
    atlas.put("/message/groupMember", RouteMeta.build(RouteType.ACTIVITY, GroupMemberListActivity.class, "/message/groupmember", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/groupNotice", RouteMeta.build(RouteType.ACTIVITY, GroupNoticeActivity.class, "/message/groupnotice", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/location", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/message/location", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/messageLocation", RouteMeta.build(RouteType.ACTIVITY, MessageLocationActivity.class, "/message/messagelocation", "message", null, -1, Integer.MIN_VALUE));
    // The largest parameter map, with nine keys: seven strings, callGift with the boolean code 0
    // and callType with the int code 3. The keys are distinct, so the put order inside the
    // initializer does not matter.
    atlas.put("/message/messagePage", RouteMeta.build(RouteType.ACTIVITY, P2PMessageActivity.class, "/message/messagepage", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(99016); put("userToken", 8); put("callGift", 0); put("currentCatId", 8); put("userAvatar", 8); put("source", 8); put("userName", 8); put("imBusinessSource", 8); put("callType", 3); put("giftTabId", 8); AppMethodBeat.o(99016); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/officialNotice", RouteMeta.build(RouteType.ACTIVITY, OfficialNoticeActivity.class, "/message/officialnotice", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(98985); put("messageTitle", 8); put("messageAccount", 8); AppMethodBeat.o(98985); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/sayhello", RouteMeta.build(RouteType.ACTIVITY, IMHailActivity.class, "/message/sayhello", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/search", RouteMeta.build(RouteType.ACTIVITY, IMSearchActivity.class, "/message/search", "message", null, -1, Integer.MIN_VALUE));
    // gameId is a string, while data carries code 9, as shareModel does in the h5 group.
    atlas.put("/message/selectFriendJobberPage", RouteMeta.build(RouteType.ACTIVITY, SelectFriendJobberActivity.class, "/message/selectfriendjobberpage", "message", new HashMap<String, Integer>() {{AppMethodBeat.i(98988); put("gameId", 8); put("data", 9); AppMethodBeat.o(98988); }}, -1, Integer.MIN_VALUE));
    // This is the last put before the closing AppMethodBeat.o call, which uses the same id as the
    // opening i call.
    atlas.put("/message/vipUpgrade", RouteMeta.build(RouteType.ACTIVITY, LevelUpgradeActivity.class, "/message/vipupgrade", "message", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(99026);
  }
}
