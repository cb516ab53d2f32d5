/*
 * Represents a skill card for a god user as an attachment created with type value 500, with
 * thirteen public string fields. packData writes each field under its key constant and parseData
 * reads the same keys back, so the lists in both methods must stay in step. getTextContent returns
 * one of two fixed texts chosen by fromHistory and uses no field. Each override first defers to
 * PatchDispatcher and skips its body when that reports isSupported.
 */
package com.bx.baseim.extension.session;

import meta.ResourceIds;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import convert.BaseSessionFragment;

/**
 * <p>
 * 大神技能卡的Attachment类，自定义类型值500
 * </p>
 */

public class GodSkillAttachment extends BxAttachment {

    public GodSkillAttachment() {
        super(500);
    }

    private static final String KEY_GOD_TOKEN = "god_token";
    private static final String KEY_GOD_NICK_NAME = "god_nickname";
    private static final String KEY_GOD_AVATAR = "god_avatar";
    private static final String KEY_GOD_ID = "god_id";
    private static final String KEY_CAT_ID = "cat_id";
    private static final String KEY_CAT_NAME = "cat_name";
    private static final String KEY_CAT_PLAY_LEVEL = "cat_play_level";
    private static final String KEY_CAT_PRICE = "cat_price";
    private static final String KEY_CAT_ORIGIN_PRICE = "cat_origin_price";
    private static final String KEY_CAT_UNIT = "cat_unit";
    /**
     * Unlike the snake_case keys around them, the age and gender keys are camelCase: "godAge" and
     * "godGender".
     */
    private static final String KEY_GOD_AGE = "godAge";
    private static final String KEY_GOD_GENDER = "godGender";
    /**
     * KEY_GOD_UID ("god_uid") is paired with the field guid in both packData and parseData.
     */
    private static final String KEY_GOD_UID = "god_uid";
    private static final String KEY_CAT_SHARETOKEN = "cat_share";

    public String catUnit;
    public String godGender;
    public String godAge;
    public String godToken;
    public String godNickName;
    public String godAvatar;
    public String godId;
    public String catId;
    public String catName;
    public String catPlayLevel;
    /**
     * Prices are kept as the strings received or set; nothing here parses or checks them.
     */
    public String catPrice;
    public String catOriginPrice;
    public String guid;

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2190, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7052);
        // History and live previews differ only in the resource chosen. None of the card's fields
        // appears in either text.
        String text = ResourceIds.getString(fromHistory ? BaseSessionFragment.msgGodSkillHistory : BaseSessionFragment.msgGodSkill);
        AppMethodBeat.o(7052);
        return text;
    }

    @Override
    public JSONObject packData() {

        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2190, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        AppMethodBeat.i(7050);
        JSONObject data = new JSONObject();
        data.put(KEY_GOD_TOKEN, godToken);
        data.put(KEY_GOD_NICK_NAME, godNickName);
        data.put(KEY_GOD_AVATAR, godAvatar);
        data.put(KEY_GOD_ID, godId);
        data.put(KEY_CAT_ID, catId);
        data.put(KEY_CAT_NAME, catName);
        data.put(KEY_CAT_PLAY_LEVEL, catPlayLevel);
        data.put(KEY_CAT_PRICE, catPrice);
        data.put(KEY_CAT_ORIGIN_PRICE, catOriginPrice);
        data.put(KEY_CAT_UNIT, catUnit);
        data.put(KEY_GOD_AGE, godAge);
        data.put(KEY_GOD_GENDER, godGender);
        data.put(KEY_GOD_UID, guid);
        AppMethodBeat.o(7050);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2190, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(7048);
        // Null data leaves every field unchanged.
        if (data == null) {
            AppMethodBeat.o(7048);
            return;
        }

        // The reads mirror packData key for key. Adding a field means adding it to both methods
        // with the same key. A key absent from data sets its field to null.
        godToken = data.getString(KEY_GOD_TOKEN);
        godNickName = data.getString(KEY_GOD_NICK_NAME);
        godAvatar = data.getString(KEY_GOD_AVATAR);
        godId = data.getString(KEY_GOD_ID);
        catId = data.getString(KEY_CAT_ID);
        catName = data.getString(KEY_CAT_NAME);
        catPlayLevel = data.getString(KEY_CAT_PLAY_LEVEL);
        catPrice = data.getString(KEY_CAT_PRICE);
        catOriginPrice = data.getString(KEY_CAT_ORIGIN_PRICE);
        catUnit = data.getString(KEY_CAT_UNIT);
        godAge = data.getString(KEY_GOD_AGE);
        godGender = data.getString(KEY_GOD_GENDER);
        guid = data.getString(KEY_GOD_UID);
        AppMethodBeat.o(7048);
    }
}
