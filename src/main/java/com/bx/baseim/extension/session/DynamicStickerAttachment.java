/*
 * Wraps a sticker, given by a URL and a summary, as an attachment created with type value 21.
 * packData writes the two values plus the current user's avatar and nickname from UserManager,
 * while parseData reads only the URL and summary back. getTextContent uses the summary as the
 * preview when it is non-empty. Each override first defers to PatchDispatcher and skips its body
 * when that reports isSupported.
 */
package com.bx.baseim.extension.session;

import meta.ResourceIds;

import android.text.TextUtils;

import app.user2.UserManager;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import convert.BaseSessionFragment;

/**
 * <p>
 * 动态表情的Attachment类，自定义类型值为21
 * </p>
 */

public class DynamicStickerAttachment extends BxAttachment {

    public DynamicStickerAttachment() {
        super(21);
    }

    /**
     * Calls this() first so the type value 21 is set, then stores both values.
     */
    public DynamicStickerAttachment(String stickerUrl, String stickerSummary) {
        this();
        this.stickerUrl = stickerUrl;
        this.stickerSummary = stickerSummary;
    }

    /**
     * Instance-level key constants shared by packData and parseData. Both methods must use the
     * same strings for a round trip to keep the values.
     */
    private final String KEY_STICKER_URL = "stickerUrl";
    private final String KEY_STICKER_SUMMARY = "stickerSummary";

    private String stickerUrl;

    private String stickerSummary;

    public String getStickerSummary() {
        return stickerSummary;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2185, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7018);
        // TextUtils.isEmpty treats null and "" alike. So a sticker with no summary, for example
        // one parsed from JSON lacking "stickerSummary", falls back to the msgDynamicSticker text.
        // fromHistory does not change the result.
        if (!TextUtils.isEmpty(stickerSummary)) {
            String str = stickerSummary;
            AppMethodBeat.o(7018);
            return str;
        }
        String text = ResourceIds.getString(BaseSessionFragment.msgDynamicSticker);
        AppMethodBeat.o(7018);
        return text;
    }

    @Override
    public JSONObject packData() {

        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2185, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        AppMethodBeat.i(7015);
        JSONObject object = new JSONObject();
        object.put(KEY_STICKER_URL, stickerUrl);
        object.put(KEY_STICKER_SUMMARY, stickerSummary);
        // avatar and name are taken from UserManager at pack time, and parseData never reads them
        // back. Re-packing a received sticker therefore carries the current UserManager profile,
        // not the incoming one.
        object.put("avatar", UserManager.getInstance().getAvatar());
        object.put("name", UserManager.getInstance().getNickname());
        AppMethodBeat.o(7015);
        return object;
    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2185, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(7012);
        // data is read without a null check, so callers must pass a non-null object. A missing key
        // leaves the field null.
        stickerUrl = data.getString(KEY_STICKER_URL);
        stickerSummary = data.getString(KEY_STICKER_SUMMARY);
        AppMethodBeat.o(7012);
    }
}
