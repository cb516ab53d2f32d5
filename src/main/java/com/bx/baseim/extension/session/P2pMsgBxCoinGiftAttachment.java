package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A coin gift sent in a private chat. Custom type 712.
 */
public class P2pMsgBxCoinGiftAttachment extends BxAttachment {
    public String giftName;
    public String giftImg;
    public String giftCount;
    public String mp4Url;
    public String animationUrl;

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

    @Override
    public String getTextContent(boolean fromHistory) {
        return "[礼物]";
    }

    @Override
    public void parseData(JSONObject data) {
        giftName = data.getString("gift_name");
        giftImg = data.getString("gift_img");
        giftCount = data.getString("gift_count");
        mp4Url = data.getString("mp4_url");
        animationUrl = data.getString("animation_url");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gift_name", giftName);
        data.put("gift_img", giftImg);
        data.put("gift_count", giftCount);
        data.put("mp4_url", mp4Url);
        data.put("animation_url", animationUrl);
        return data;
    }
}
