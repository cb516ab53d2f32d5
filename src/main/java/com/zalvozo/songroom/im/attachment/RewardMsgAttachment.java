/*
 * Gift reward message attachment (type 324) that copies each of its fields to a JSON payload in
 * packData and back in parseData. In parseData, missing numeric and boolean keys become 0 or
 * false, and missing uid arrays become empty lists. Three helpers read the raw values: getAmount
 * parses the string count, isFree tests the integer flag, and isCustomGift checks whether a skin
 * id is present.
 */
package com.zalvozo.songroom.im.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvatra.nimlib.attachment.CustomAttachment;

import java.util.ArrayList;
import java.util.List;

public class RewardMsgAttachment extends CustomAttachment {
    public String fromNickname;
    public String fromAvatar;
    public String diamondVipLevel;
    public String toNickname;
    public String toUid;
    public String amount;
    public String giftName;
    public String giftImg;
    public String isBatch;
    /**
     * Stored as an int flag; only the value 1 counts as free in isFree().
     */
    private int isFree = 0;
    public String rewardAll;
    public String uid;
    public String roomId;
    public List<String> inviteReplyUids;//收到邀请麦位的成员
    public List<String> albumLightUids;//点亮相册的成员
    public boolean warningIcon; // 是否是预警提示
    public String giftId;
    public int giftPrice;//单个礼物总价

    // 礼品皮肤相关
    public String skinId;
    public String skinIcon;
    public String skinName;
    public int tabId; // 皮肤分组
    public String customGiftUrl;

    public RewardMsgAttachment() {
        super(324);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("fromNickname", fromNickname);
        data.put("fromAvatar", fromAvatar);
        data.put("diamondVipLevel", diamondVipLevel);
        data.put("toNickname", toNickname);
        data.put("toUid", toUid);
        data.put("amount", amount);
        data.put("giftName", giftName);
        data.put("giftImg", giftImg);
        data.put("isBatch", isBatch);
        // The int flag is written as-is, so the receiving side's getIntValue reads back the same
        // number.
        data.put("isFree", isFree);
        data.put("rewardAll", rewardAll);
        data.put("uid", uid);
        data.put("roomId", roomId);
        data.put("inviteReplyUids", inviteReplyUids);
        data.put("albumLightUids", albumLightUids);
        data.put("warningIcon", warningIcon);
        data.put("giftId", giftId);
        data.put("giftPrice", giftPrice);
        data.put("skinId", skinId);
        data.put("skinIcon", skinIcon);
        data.put("skinName", skinName);
        data.put("tabId", tabId);
        data.put("customGiftUrl",customGiftUrl);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (data == null) {
            return;
        }
        this.fromNickname = data.getString("fromNickname");
        this.fromAvatar = data.getString("fromAvatar");
        this.diamondVipLevel = data.getString("diamondVipLevel");
        this.toNickname = data.getString("toNickname");
        this.toUid = data.getString("toUid");
        this.amount = data.getString("amount");
        this.giftName = data.getString("giftName");
        this.giftImg = data.getString("giftImg");
        this.isBatch = data.getString("isBatch");
        // A missing key yields 0, so a gift is not free unless the payload says 1.
        this.isFree = data.getIntValue("isFree");
        this.rewardAll = data.getString("rewardAll");
        this.uid = data.getString("uid");
        this.roomId = data.getString("roomId");
        // getBooleanValue gives false when the key is absent, so the warning icon is off by
        // default.
        this.warningIcon = data.getBooleanValue("warningIcon");
        this.giftId = data.getString("giftId");
        this.giftPrice = data.getIntValue("giftPrice");
        this.skinId = data.getString("skinId");
        this.skinIcon = data.getString("skinIcon");
        this.skinName = data.getString("skinName");
        this.tabId = data.getIntValue("tabId");
        this.customGiftUrl = data.getString("customGiftUrl");

        // A missing array becomes an empty list, so after a non-null parse callers can iterate
        // without null checks; before any parse the field is still null.
        JSONArray inviteReplyArray = data.getJSONArray("inviteReplyUids");
        inviteReplyUids = inviteReplyArray != null ? inviteReplyArray.toJavaList(String.class) : new ArrayList<>();

        JSONArray albumLightUids = data.getJSONArray("albumLightUids");
        // The local variable shadows the field, which is why the assignment goes through this.
        this.albumLightUids = albumLightUids != null ? albumLightUids.toJavaList(String.class) : new ArrayList<>();

        data.getJSONArray("childGifts");
    }

    /**
     * 数量转成int类型
     */
    public int getAmount() {
        // Any null, empty or unparseable count falls back to 1. Examples: "3" gives 3, "" gives 1,
        // "abc" gives 1, and "3.0" or a value beyond int range throws NumberFormatException and
        // also gives 1.
        if (TextUtils.isEmpty(amount)) {
            return 1;
        }
        try {
            return Integer.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public boolean isFree() {
        return isFree == 1;
    }

    public String getDiamondVipLevel() {
        return diamondVipLevel;
    }

    /**
     * 判断是否为皮肤礼物
     */
    public boolean isCustomGift() {
        // Only a non-empty skinId decides this; skinIcon, skinName and tabId are not consulted.
        return !TextUtils.isEmpty(skinId);
    }

}
