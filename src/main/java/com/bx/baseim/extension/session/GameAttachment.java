/*
 * Represents a game card as an attachment created with type value 702, holding seven public string
 * fields. packData and parseData map each field to a fixed key, so the two methods must agree on
 * those keys for a round trip. getTextContent inserts gameTitle into one of two templates,
 * depending on whether the text is for history. Each override first defers to PatchDispatcher and
 * skips its body when that reports isSupported.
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
 * 游戏卡片的Attachment类，自定义类型值为702
 * </p>
 */

public class GameAttachment extends BxAttachment {

    public GameAttachment() {
        super(702);
    }

    private static final String KEY_GAME_TITLE = "game_title";
    private static final String KEY_GAME_ICON = "game_icon";
    private static final String KEY_GAME_URL = "game_url";
    private static final String KEY_GAME_DES = "game_des";
    private static final String KEY_GAME_TYPE = "game_type";
    private static final String KEY_GAME_NAVIGATOR = "game_navigator";
    /**
     * Paired with the field gameLink, though the key string is "link_type" rather than a game_
     * name.
     */
    private static final String KEY_GAME_LINK = "link_type";

    public String gameTitle;
    public String gameIcon;
    public String gameUrl;
    public String gameDes;
    public String gameType;
    /**
     * Paired with the key "game_navigator".
     */
    public String gameNavi;
    public String gameLink;

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2189, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7043);
        // fromHistory picks msgGameHistory over msgGame. gameTitle fills the template either way
        // and is passed even if it is still null.
        String text = ResourceIds.formatString(fromHistory == true ? BaseSessionFragment.msgGameHistory : BaseSessionFragment.msgGame, gameTitle);
        AppMethodBeat.o(7043);
        return text;
    }

    @Override
    public JSONObject packData() {

        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2189, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        AppMethodBeat.i(7042);
        JSONObject data = new JSONObject();
        data.put(KEY_GAME_TITLE, gameTitle);
        data.put(KEY_GAME_ICON, gameIcon);
        data.put(KEY_GAME_URL, gameUrl);
        data.put(KEY_GAME_DES, gameDes);
        data.put(KEY_GAME_TYPE, gameType);
        data.put(KEY_GAME_NAVIGATOR, gameNavi);
        data.put(KEY_GAME_LINK, gameLink);
        AppMethodBeat.o(7042);
        return data;

    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2189, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(7040);
        // Null data returns early after closing the AppMethodBeat pair, leaving the fields
        // unchanged.
        if (data == null) {
            AppMethodBeat.o(7040);
            return;
        }
        // getString gives null for a missing key. So each absent key resets its field to null
        // rather than keeping the old value.
        gameTitle = data.getString(KEY_GAME_TITLE);
        gameIcon = data.getString(KEY_GAME_ICON);
        gameUrl = data.getString(KEY_GAME_URL);
        gameDes = data.getString(KEY_GAME_DES);
        gameType = data.getString(KEY_GAME_TYPE);
        gameNavi = data.getString(KEY_GAME_NAVIGATOR);
        gameLink = data.getString(KEY_GAME_LINK);

        AppMethodBeat.o(7040);
    }
}
