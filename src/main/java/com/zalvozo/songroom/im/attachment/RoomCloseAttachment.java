/*
 * Room-closed notice attachment (type 302) whose only payload is closeBy, the party that closed
 * the room, sent and read under the "closeBy" key.
 */
package com.zalvozo.songroom.im.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velvatra.nimlib.attachment.CustomAttachment;

public class RoomCloseAttachment extends CustomAttachment {
    public static final String BLACKSTAGE = "blackStage";
    private String closeBy;

    public RoomCloseAttachment() {
        super(302);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("closeBy", closeBy);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (data == null) {
            // A null payload leaves closeBy as it was, so isServerClose stays false on a fresh
            // instance.
            return;
        }

        this.closeBy = data.getString("closeBy");
    }

    /**
     * 是否是由服务端关闭房间
     */
    public boolean isServerClose() {
        // True only for an exact match with "blackStage"; TextUtils.equals treats a null closeBy
        // as not equal.
        return TextUtils.equals(BLACKSTAGE, closeBy);
    }
}
