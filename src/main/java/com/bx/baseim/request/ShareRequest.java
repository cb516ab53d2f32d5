/*
 * Turns a shared attachment into a MessageRequest whose content is the JSON text of a
 * type-specific field map. createMessageRequest picks the constructor by the attachment's runtime
 * class. Each constructor passes its own type code to the superclass, fills jsonObject, then
 * serializes it once into content. Because content is a snapshot, later changes to jsonObject do
 * not reach it.
 */
package com.bx.baseim.request;

import androidx.annotation.NonNull;

import app.user2.UserManager;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.CardAttachment;
import com.bx.baseim.extension.session.ChatRoomShareAttachment;
import com.bx.baseim.extension.session.CommonCardAttachment;
import com.bx.baseim.extension.session.CommunityShareAttachment;
import com.bx.baseim.extension.session.GodSkillAttachment;
import com.bx.baseim.extension.session.HuoDongAttachment;
import com.bx.baseim.extension.session.ShareTimelineAttachment;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.MsgAttachment;

public class ShareRequest extends MessageRequest {
    /**
     * Kept beside content so callers can read the fields as an object; every constructor assigns
     * it, either directly or through this(...).
     */
    @NonNull
    public JSONObject jsonObject;

    public static ShareRequest createMessageRequest(String anotherUid, MsgAttachment msgAttachment) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{anotherUid, msgAttachment}, null, true, 2297, 0);
        if (patchResult.isSupported) {
            return (ShareRequest) patchResult.result;
        }
        AppMethodBeat.i(7719);
        // Stays null when the attachment matches no branch, including a null attachment, since
        // instanceof is false for null; callers must handle a null return.
        ShareRequest shareRequest = null;
        // The first matching instanceof wins, so the branch order decides the outcome only if one
        // of these classes extends another.
        if (msgAttachment instanceof CardAttachment) {
            CardAttachment cardAttachment = (CardAttachment) msgAttachment;
            // A card share sends only the uid from getToUid, through the (anotherUid, uid)
            // constructor.
            shareRequest = new ShareRequest(anotherUid, cardAttachment.getToUid());
        } else if (msgAttachment instanceof GodSkillAttachment) {
            shareRequest = new ShareRequest(anotherUid, (GodSkillAttachment) msgAttachment);
        } else if (msgAttachment instanceof ShareTimelineAttachment) {
            shareRequest = new ShareRequest(anotherUid, (ShareTimelineAttachment) msgAttachment);
        } else if (msgAttachment instanceof HuoDongAttachment) {
            shareRequest = new ShareRequest(anotherUid, (HuoDongAttachment) msgAttachment);
        } else if (msgAttachment instanceof ChatRoomShareAttachment) {
            shareRequest = new ShareRequest(anotherUid, (ChatRoomShareAttachment) msgAttachment);
        } else if (msgAttachment instanceof CommonCardAttachment) {
            // Goes through the two-argument overload, which takes the push title from
            // getTextContent(true).
            shareRequest = new ShareRequest(anotherUid, (CommonCardAttachment) msgAttachment);
        } else if (msgAttachment instanceof CommunityShareAttachment) {
            shareRequest = new ShareRequest(anotherUid, (CommunityShareAttachment) msgAttachment);
        }
        AppMethodBeat.o(7719);
        return shareRequest;
    }


    public ShareRequest(String anotherUid, String uid) {
        super(anotherUid, 5);
        AppMethodBeat.i(7699);
        jsonObject = new JSONObject();
        // The only key for a card share, sent with type 5.
        jsonObject.put("share_uid", uid);
        content = jsonObject.toString();
        AppMethodBeat.o(7699);
    }

    public ShareRequest(String anotherUid, @NonNull GodSkillAttachment atmt) {
        super(anotherUid, 500);
        AppMethodBeat.i(7702);
        jsonObject = new JSONObject();
        jsonObject.put("god_uid", atmt.guid);
        jsonObject.put("cat_id", atmt.catId);
        jsonObject.put("cat_name", atmt.catName);
        jsonObject.put("cat_play_level", atmt.catPlayLevel);
        jsonObject.put("cat_price", atmt.catPrice);
        jsonObject.put("cat_origin_price", atmt.catOriginPrice);
        jsonObject.put("cat_unit", atmt.catUnit);
        // Field names are renamed to snake_case keys; for example, atmt.guid becomes god_uid and
        // atmt.catPlayLevel becomes cat_play_level.
        content = jsonObject.toJSONString();
        AppMethodBeat.o(7702);
    }

    public ShareRequest(String anotherUid, @NonNull ShareTimelineAttachment atmt) {
        super(anotherUid, 700);
        AppMethodBeat.i(7704);
        jsonObject = new JSONObject();
        jsonObject.put("god_token", atmt.godToken);
        jsonObject.put("dongtai_title", atmt.dongtaiTitle);
        // fromListType is sent as timeline_type and godNick as dongtai_nick, so the keys do not
        // mirror the attachment fields one to one.
        jsonObject.put("timeline_type", atmt.fromListType);
        jsonObject.put("dongtai_id", atmt.dongtaiId);
        jsonObject.put("dongtai_des", atmt.dongtaiDes);
        jsonObject.put("dongtai_icon", atmt.dongtaiIcon);
        jsonObject.put("dongtai_nick", atmt.godNick);
        content = jsonObject.toJSONString();
        AppMethodBeat.o(7704);
    }

    public ShareRequest(String anotherUid, @NonNull HuoDongAttachment atmt) {
        super(anotherUid, 701);
        AppMethodBeat.i(7706);
        jsonObject = new JSONObject();
        jsonObject.put("huodong_title", atmt.huodongTitle);
        jsonObject.put("huodong_icon", atmt.huodongIcon);
        jsonObject.put("huodong_url", atmt.huodongUrl);
        jsonObject.put("templateId", atmt.templateId);
        jsonObject.put("sharedNickname", atmt.sharedNickname);
        jsonObject.put("productNum", atmt.productNum);
        jsonObject.put("productName", atmt.productName);
        content = jsonObject.toJSONString();
        AppMethodBeat.o(7706);
    }

    /**
     * 分享聊天室
     */
    public ShareRequest(String anotherUid, @NonNull ChatRoomShareAttachment atmt) {
        super(anotherUid, 703);
        AppMethodBeat.i(7709);
        jsonObject = new JSONObject();
        jsonObject.put("chatRoomTitle", atmt.chatRoomTitle);
        jsonObject.put("chatRoomIcon", atmt.chatRoomIcon);
        // chatRoomScheme goes out under the plain key scheme, and chatRoomPreside under
        // chatPreside.
        jsonObject.put("scheme", atmt.chatRoomScheme);
        jsonObject.put("chatPreside", atmt.chatRoomPreside);
        jsonObject.put("roomDesc", atmt.roomDesc);
        content = jsonObject.toJSONString();
        AppMethodBeat.o(7709);
    }

    /**
     * 分享社区内容
     */
    public ShareRequest(String anotherUid, @NonNull CommunityShareAttachment atmt) {
        super(anotherUid, 1126);
        AppMethodBeat.i(7711);
        jsonObject = new JSONObject();
        jsonObject.put("community_title", atmt.communityTitle);
        jsonObject.put("community_des", atmt.communityDes);
        jsonObject.put("community_icon", atmt.communityIcon);
        jsonObject.put("community_id", atmt.communityId);
        jsonObject.put("community_type", atmt.communityType);
        jsonObject.put("community_nick", atmt.communityNick);
        // The community scheme is sent as linkUrl, not as scheme as in the chat-room and card
        // shares.
        jsonObject.put("linkUrl", atmt.communityScheme);

        content = jsonObject.toJSONString();
        AppMethodBeat.o(7711);
    }

    public ShareRequest(String anotherUid, @NonNull CommonCardAttachment atmt) {
        // The push title is taken from the attachment inside the this(...) call, which must come
        // first; the AppMethodBeat pair after it wraps an empty body.
        this(anotherUid, atmt, atmt.getTextContent(true));
        AppMethodBeat.i(7713);
        AppMethodBeat.o(7713);
    }

    public ShareRequest(String anotherUid, @NonNull CommonCardAttachment atmt, String pushTitle) {
        super(anotherUid, 705);
        AppMethodBeat.i(7716);
        jsonObject = new JSONObject();
        jsonObject.put("title", atmt.title);
        jsonObject.put("thumbnail", atmt.thumbnail);
        jsonObject.put("enter", atmt.enter);
        jsonObject.put("cardType", atmt.cardType);
        jsonObject.put("messageContent", atmt.messageContent);
        jsonObject.put("previewIn", atmt.previewIn);
        jsonObject.put("previewOut", atmt.previewOut);
        jsonObject.put("scheme", atmt.scheme);
        // The only value not taken from the attachment; it comes from the caller or from the
        // two-argument overload.
        jsonObject.put("pushTitle", pushTitle);
        jsonObject.put("templateId", atmt.templateId);
        jsonObject.put("shareGroupId", atmt.shareGroupId);
        content = jsonObject.toJSONString();
        AppMethodBeat.o(7716);
    }

    /**
     * Builds a group-share card without an attachment, under the same type 705 as
     * CommonCardAttachment shares, with a fixed template id.
     */
    public ShareRequest(String anotherUid, String shareGroupId, String shareGroupName, String thumbnail) {
        super(anotherUid, 705);
        AppMethodBeat.i(7718);
        jsonObject = new JSONObject();
        jsonObject.put("thumbnail", thumbnail);
        jsonObject.put("shareGroupId", shareGroupId);
        jsonObject.put("shareGroupName", shareGroupName);
        // The scheme embeds the group id and the uid that UserManager returns at construction
        // time, so the result depends on the current user.
        String scheme = "ypp://npage/message/groupDetail?groupId=" + shareGroupId +
                "&fromUid=" + UserManager.getInstance().getUid() + "&shareChannel=1";
        jsonObject.put("scheme", scheme);
        // Sent as a string here, while the card constructor forwards atmt.templateId unchanged.
        jsonObject.put("templateId", String.valueOf(13799));
        content = jsonObject.toJSONString();
        AppMethodBeat.o(7718);
    }

}
