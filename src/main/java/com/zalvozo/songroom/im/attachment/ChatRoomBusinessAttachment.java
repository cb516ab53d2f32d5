/*
 * Base for chat-room attachments that carry a sender identity. parseData reads accId and uid from
 * the payload, and getAccId prefers accId, falling back to uid.
 */
package com.zalvozo.songroom.im.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velvatra.nimlib.attachment.CustomAttachment;

/**
 * 消息扩展业务附件
 *
 */
public abstract class ChatRoomBusinessAttachment extends CustomAttachment {
    private String uid;
    private String accId;

    public ChatRoomBusinessAttachment(int type) {
        super(type);
    }

    @Override
    public void parseData(JSONObject data) {
        if (data == null) {
            // A null payload leaves both ids at their previous values, which are null on a fresh
            // instance.
            return;
        }
        this.accId = data.getString("accId");
        this.uid = data.getString("uid");
    }

    public String getAccId() {
        // Example: the payload {"uid":"42"} has no accId, so this returns "42"; an empty accId
        // string falls through the same way.
        if (!TextUtils.isEmpty(accId)) {
            return accId;
        }
        return uid;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
