/*
 * Carries an interaction notice as an attachment created with type value 151, with ten public
 * string fields. packData and parseData copy them to and from JSON under key constants, most of
 * which match the field names. getTextContent shows msg as the preview when it passes
 * StringUtils.isValidText, and a fixed text otherwise. Each override first defers to
 * PatchDispatcher and skips its body when that reports isSupported.
 */
package com.bx.baseim.extension.session;

import meta.ResourceIds;
import app.meta.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import convert.BaseSessionFragment;

/**
 * <p>
 * 互动消息的Attachment类，自定义类型值为151
 * </p>
 */

public class HuDongAttachment extends BxAttachment {

    public HuDongAttachment() {
        super(151);
    }

    private static final String KEY_MSG = "msg";
    /**
     * The fields notify_type and is_admin_send carry the same names as their wire keys
     * "notify_type" and "is_admin_send".
     */
    private static final String KEY_TYPE = "notify_type";
    private static final String KEY_ADMIN = "is_admin_send";
    /**
     * KEY_AVATERTP holds "avatarTo", the key for the avatarTo field.
     */
    private static final String KEY_AVATERTP = "avatarTo";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_NAME = "name";
    private static final String KEY_NAMETO = "nameTo";
    private static final String KEY_OUTID = "outId";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_TOKEN = "token";

    public String token;
    public String avatar;
    public String outId;
    public String nameTo;
    public String name;
    public String gender;
    public String avatarTo;
    /**
     * Kept as a String; nothing here converts it to a boolean, so readers must interpret the text
     * themselves.
     */
    public String is_admin_send;
    public String notify_type;
    public String msg;

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2191, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7057);
        // msg itself becomes the preview when StringUtils.isValidText accepts it. Otherwise the
        // generic msgHuDong text is used.
        if (StringUtils.isValidText(msg)) {
            String str = msg;
            AppMethodBeat.o(7057);
            return str;
        }
        String text = ResourceIds.getString(BaseSessionFragment.msgHuDong);
        AppMethodBeat.o(7057);
        return text;
    }

    @Override
    public JSONObject packData() {

        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2191, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        AppMethodBeat.i(7056);
        JSONObject data = new JSONObject();
        data.put(KEY_MSG, msg);
        data.put(KEY_TYPE, notify_type);
        data.put(KEY_ADMIN, is_admin_send);
        data.put(KEY_AVATERTP, avatarTo);
        data.put(KEY_GENDER, gender);
        data.put(KEY_NAME, name);
        data.put(KEY_NAMETO, nameTo);
        data.put(KEY_OUTID, outId);
        data.put(KEY_AVATAR, avatar);
        data.put(KEY_TOKEN, token);
        AppMethodBeat.o(7056);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2191, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(7055);
        // Null data returns after closing the AppMethodBeat pair, and the fields keep their
        // values.
        if (data == null) {
            AppMethodBeat.o(7055);
            return;
        }

        // Each getString yields null for an absent key, so a partial payload clears the fields it
        // omits.
        msg = data.getString(KEY_MSG);
        notify_type = data.getString(KEY_TYPE);
        is_admin_send = data.getString(KEY_ADMIN);
        avatarTo = data.getString(KEY_AVATERTP);
        gender = data.getString(KEY_GENDER);
        name = data.getString(KEY_NAME);
        nameTo = data.getString(KEY_NAMETO);
        outId = data.getString(KEY_OUTID);
        avatar = data.getString(KEY_AVATAR);
        token = data.getString(KEY_TOKEN);

        AppMethodBeat.o(7055);
    }
}
