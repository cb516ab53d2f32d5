/*
 * Copies a coin gift's eleven payload keys for type 712 into public fields and back. Ten of them
 * stay strings: the gift name, image and count, two animation links, a title, two background
 * images, an amount and a target amount. The eleventh is a flag that hides the amount. The preview
 * is a fixed gift label whatever the payload holds.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A coin gift sent in a private chat. Custom type 712.
 */
public class P2pMsgBxCoinGiftAttachment extends BxAttachment {
    public String giftName;
    public String giftImg;
    /**
     * Kept as text, with no numeric check done here.
     */
    public String giftCount;
    public String mp4Url;
    public String animationUrl;
    public String title;
    public String fromBgImg;
    public String toBgImg;
    /**
     * Amount and target amount stay strings as sent, so any numeric comparison needs parsing by
     * the caller.
     */
    public String amount;
    public String targetAmount;
    /**
     * getBooleanValue makes a missing "hidden_amount" false, so the amount is not hidden by
     * default.
     */
    public boolean hiddenAmount;

    public P2pMsgBxCoinGiftAttachment() {
        super(712);
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getTitle() {
        return title;
    }

    public String getFromBgImg() {
        return fromBgImg;
    }

    public String getToBgImg() {
        return toBgImg;
    }

    public String getAmount() {
        return amount;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public boolean isHiddenAmount() {
        return hiddenAmount;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Returns the same label for every gift, so neither the amount nor the name shows in the
        // preview.
        return "[礼物]";
    }

    @Override
    public void parseData(JSONObject data) {
        giftName = data.getString("gift_name");
        giftImg = data.getString("gift_img");
        giftCount = data.getString("gift_count");
        // mp4Url and animationUrl have no getters and are reached only through the public fields.
        mp4Url = data.getString("mp4_url");
        animationUrl = data.getString("animation_url");
        title = data.getString("title");
        fromBgImg = data.getString("from_bg_img");
        toBgImg = data.getString("to_bg_img");
        amount = data.getString("amount");
        targetAmount = data.getString("target_amount");
        hiddenAmount = data.getBooleanValue("hidden_amount");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gift_name", giftName);
        data.put("gift_img", giftImg);
        data.put("gift_count", giftCount);
        data.put("mp4_url", mp4Url);
        data.put("animation_url", animationUrl);
        data.put("title", title);
        data.put("from_bg_img", fromBgImg);
        data.put("to_bg_img", toBgImg);
        data.put("amount", amount);
        data.put("target_amount", targetAmount);
        data.put("hidden_amount", hiddenAmount);
        return data;
    }
}
