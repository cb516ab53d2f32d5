/*
 * Attachment (type 407) announcing that a member was removed from a room. It carries the removed
 * member's profile, a prompt message and the remover's id, and parseData and packData use the same
 * eleven keys.
 */
package com.zalvozo.songroom.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.velvatra.nimlib.attachment.CustomAttachment;

/**
 * Desc: 房间里的房间成员被踢出房间
 */
public class RoomMemberKickOutAttachment extends CustomAttachment {
    public String uid;
    public String accId;
    public String birthday;
    public String msg;//提示语
    public String diamondVipLevel;  //房间成员等级
    /**
     * Parsed with getIntValue, so a missing gender key reads as 0.
     */
    public int gender;
    public String userAvatar; //头像
    public String userNickname;
    /**
     * A missing key parses as false, so a member is treated as a non-admin unless the payload says
     * otherwise.
     */
    public boolean isAdmin;
    public String diamondVipName; //等级名称
    public String operatorId;//移除人的成员ID

    public RoomMemberKickOutAttachment() {
        super(407);
    }

    @Override
    public void parseData(JSONObject data) {
        // A null payload leaves every field untouched: null strings, 0 gender and false isAdmin on
        // a fresh instance.
        if (data == null) {
            return;
        }
        // uid and accId are read as two separate keys; neither one falls back to the other here,
        // unlike ChatRoomBusinessAttachment.getAccId.
        uid = data.getString("uid");
        accId = data.getString("accId");
        birthday = data.getString("birthday");
        msg = data.getString("msg");
        diamondVipLevel = data.getString("diamondVipLevel");
        gender = data.getIntValue("gender");
        userAvatar = data.getString("userAvatar");
        userNickname = data.getString("userNickname");
        isAdmin = data.getBooleanValue("isAdmin");
        diamondVipName = data.getString("diamondVipName");
        operatorId = data.getString("operatorId");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("accId", accId);
        data.put("birthday", birthday);
        data.put("msg", msg);
        data.put("diamondVipLevel", diamondVipLevel);
        data.put("gender", gender);
        data.put("userAvatar", userAvatar);
        data.put("userNickname", userNickname);
        data.put("isAdmin", isAdmin);
        data.put("diamondVipName", diamondVipName);
        data.put("operatorId", operatorId);
        return data;
    }
}
