/*
 * Copies a shared user's profile between the JSON payload and fields for type 5. Some field names
 * differ from the wire keys (toUid is "share_uid", nikename is "nickname"), and the card previews
 * as the nickname.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A user card (type 5): the shared user's uid, name, avatar, gender and age.
 */
public class CardAttachment extends BxAttachment {
    /** Whether the shared user is a member. */
    public boolean vip;

    private String toUid;
    private String nikename;
    private String avatar;
    /**
     * Filled with getIntValue, so a missing or null gender reads as 0, and the same holds for age.
     */
    private int gender;
    private int age;

    public CardAttachment() {
        super(5);
    }

    public String getToUid() {
        return toUid;
    }

    public String getNikename() {
        return nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // An absent nickname gives an empty preview rather than a placeholder.
        return nikename == null ? "" : nikename;
    }

    @Override
    public void parseData(JSONObject data) {
        // The wire key differs from the field name, so renaming one side without the matching key
        // in packData breaks the round trip.
        toUid = data.getString("share_uid");
        nikename = data.getString("nickname");
        avatar = data.getString("avatar");
        gender = data.getIntValue("gender");
        age = data.getIntValue("age");
        // getBooleanValue turns a missing key into false.
        vip = data.getBooleanValue("vip");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("share_uid", toUid);
        data.put("nickname", nikename);
        data.put("avatar", avatar);
        data.put("gender", gender);
        data.put("age", age);
        data.put("vip", vip);
        return data;
    }
}
