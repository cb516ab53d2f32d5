/*
 * Emoji message attachment (type 316) that copies sender profile, emotion, VIP, pendant and noble
 * fields to JSON in packData and back in parseData. parseData calls the base parser first so that
 * the uid is set, then derives isHost from the uid's role in the current room through the
 * EntSongRoomMonitor singleton's container. Some values are kept in raw form and converted only on
 * request: the guard medal info becomes a model object, the identity list an int array, and the
 * resultArray string a list of strings.
 */
package com.zalvozo.songroom.im.attachment;

import app.meta.JsonUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvozo.songroom.im.message.TxtMsgPackager;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.model.RoomRole;
import com.zalvozo.songroom.module.room.base.EntpRoomExtensionsKt;
import com.zalvozo.songroom.widget.msg.ChoiceGuardMedalModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EmojiAttachment extends ChatRoomBusinessAttachment {
    public String isAdmin;
    public String emotionId;
    public String emotionType;
    public String emotionUrl;
    public String resultArray;
    public String isHost;
    public String diamondVipIcon;
    private String diamondVipLevel;
    /**
     * Kept as the raw JSON array; getIdentityArray converts it on demand.
     */
    private JSONArray identityList;
    public String avatar;
    public String gender;
    public String birthday;
    public String nickname;
    public String chatroomNicknameColor;
    public String msgBubbleImg;
    public long msgBubbleId;//气泡
    public String nicknameTaillight;
    public long nicknameTaillightId;
    public String roomId;

    // 贵族相关
    public int isNobleman = 0;
    public int nobleType = 0;
    public int superNobleNo = 0;
    public int isSuperNoble = 0;
    public String nobleIcon = null;
    /**
     * Kept as a raw JSONObject; getGuardMedalInfo maps it to a model only when asked.
     */
    public JSONObject guardMedalInfo = null;

    public EmojiAttachment() {
        super(316);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        // getAccId() falls back to uid, so a sender parsed with only a uid is written out here
        // under "accId"; uid itself is never written.
        data.put("accId", getAccId());
        data.put("isAdmin", isAdmin);
        data.put("isHost", isHost);
        data.put("avatar", avatar);
        data.put("gender", gender);
        data.put("birthday", birthday);
        data.put("nickname", nickname);
        data.put("emotionId", emotionId);
        data.put("emotionUrl", emotionUrl);
        data.put("emotionType", emotionType);
        data.put("resultArray", resultArray);
        data.put("diamondVipLevel", diamondVipLevel);
        data.put("diamondVipIcon", diamondVipIcon);
        data.put("chatroomNicknameColor", chatroomNicknameColor);
        data.put("identityList", identityList);
        data.put("msgBubbleImg", msgBubbleImg);
        data.put("msgBubbleId", msgBubbleId);
        data.put("nicknameTaillight", nicknameTaillight);
        data.put("nicknameTaillightId", nicknameTaillightId);
        data.put("roomId", roomId);

        data.put("isNobleman", isNobleman);
        data.put("nobleType", nobleType);
        data.put("superNobleNo", superNobleNo);
        data.put("isSuperNoble", isSuperNoble);
        data.put("nobleIcon", nobleIcon);
        data.put("guardMedalInfo", guardMedalInfo);

        return data;
    }

    /**
     * 是否有昵称尾灯或消息气泡
     */
    public boolean hasPendant() {
        return !TextUtils.isEmpty(msgBubbleImg) || !TextUtils.isEmpty(nicknameTaillight);
    }

    /**
     * 是否有消息气泡
     */
    public boolean hasMsgBubble() {
        return !TextUtils.isEmpty(msgBubbleImg);
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        if (data == null) {
            return;
        }
        // isHost is recomputed from the live room role rather than read from the payload, so any
        // "isHost" key in the JSON is ignored. This must run after super.parseData, because
        // isHost() needs getUid().
        this.isHost = isHost() ? "1" : "0";
        this.avatar = data.getString("avatar");
        this.gender = data.getString("gender");
        this.birthday = data.getString("birthday");
        this.nickname = data.getString("nickname");
        this.emotionId = data.getString("emotionId");
        this.emotionUrl = data.getString("emotionUrl");
        this.isAdmin = data.getString("isAdmin");
        this.emotionType = data.getString("emotionType");
        this.resultArray = data.getString("resultArray");
        this.diamondVipLevel = data.getString("diamondVipLevel");
        this.diamondVipIcon = data.getString("diamondVipIcon");
        this.chatroomNicknameColor = data.getString("chatroomNicknameColor");
        this.identityList = data.getJSONArray("identityList");
        this.msgBubbleImg = data.getString("msgBubbleImg");
        // getLongValue yields 0 when the key is missing, so an absent bubble or taillight id reads
        // as 0.
        this.msgBubbleId = data.getLongValue("msgBubbleId");
        this.nicknameTaillight = data.getString("nicknameTaillight");
        this.nicknameTaillightId = data.getLongValue("nicknameTaillightId");
        this.roomId = data.getString("roomId");

        // getIntValue returns 0 for missing keys, which matches the defaults the noble fields
        // start with.
        this.isNobleman = data.getIntValue("isNobleman");
        this.nobleType = data.getIntValue("nobleType");
        this.superNobleNo = data.getIntValue("superNobleNo");
        this.isSuperNoble = data.getIntValue("isSuperNoble");
        this.nobleIcon = data.getString("nobleIcon");
        this.guardMedalInfo = data.getJSONObject("guardMedalInfo");
    }

    public boolean isHost() {
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        // With no monitor instance or no room container, the sender is treated as not being the
        // host.
        if (monitor != null && monitor.getContainer() != null) {
            // The check is against the stored uid, not getAccId(), so a sender parsed with only an
            // accId gets a null uid here.
            return EntpRoomExtensionsKt.getRoomRoleWithUid(monitor.getContainer(), getUid()) == RoomRole.HOST;
        }
        return false;
    }

    public String getDiamondVipLevel() {
        return diamondVipLevel;
    }

    public void setDiamondVipLevel(String diamondVipLevel) {
        this.diamondVipLevel = diamondVipLevel;
    }

    public ChoiceGuardMedalModel.GuardMedalInfo getGuardMedalInfo() {
        // A missing guardMedalInfo key parses to null, which is returned unchanged instead of
        // being converted.
        if (this.guardMedalInfo == null) {
            return null;
        }
        // toJavaObject maps the JSON fields by name onto GuardMedalInfo.
        return guardMedalInfo.toJavaObject(ChoiceGuardMedalModel.GuardMedalInfo.class);
    }

    /**
     * 获取用户标识
     *
     * @return 用户标识集合
     */
    public int[] getIdentityArray() {
        // A null or empty list yields a zero-length array, so callers can loop over the result
        // without a null check.
        if (identityList == null || identityList.size() <= 0) {
            return new int[0];
        }
        return TxtMsgPackager.toIdentityArray(identityList);
    }

    public void setIdentityList(JSONArray identityList) {
        this.identityList = identityList;
    }

    /**
     * 返回结果列表
     */
    public List<String> getResultArray() {
        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type that erasure
        // would otherwise drop, so the JSON array text in resultArray parses to strings.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return JsonUtils.fromJson(resultArray, listType);
    }
}
