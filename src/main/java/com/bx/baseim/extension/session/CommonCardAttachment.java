/*
 * Copies eleven string keys of the type 705 payload into public fields of the same names and back.
 * Its preview is the only text in this package that depends on the flag passed to getTextContent.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A general card message (type 705): title, picture, text and the scheme it opens. The preview
 * text differs for the sender (previewOut) and the receiver (previewIn).
 */
public class CommonCardAttachment extends BxAttachment {

    public String title;
    public String thumbnail;
    public String enter;
    public String cardType;
    public String messageContent;
    public String previewIn;
    public String previewOut;
    public String scheme;
    public String templateId;
    public String shareGroupId;
    public String fromContent;

    public CommonCardAttachment() {
        super(705);
    }

    @Override
    public String getTextContent(boolean isOutBound) {
        String text = isOutBound ? previewOut : previewIn;
        return text == null ? "" : text;
    }

    @Override
    public void parseData(JSONObject data) {
        title = data.getString("title");
        thumbnail = data.getString("thumbnail");
        enter = data.getString("enter");
        cardType = data.getString("cardType");
        messageContent = data.getString("messageContent");
        previewIn = data.getString("previewIn");
        previewOut = data.getString("previewOut");
        scheme = data.getString("scheme");
        templateId = data.getString("templateId");
        shareGroupId = data.getString("shareGroupId");
        fromContent = data.getString("fromContent");
    }

    @Override
    public JSONObject packData() {
        // Writes every key that parseData reads, including both preview texts, so each direction
        // survives a round trip.
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("thumbnail", thumbnail);
        data.put("enter", enter);
        data.put("cardType", cardType);
        data.put("messageContent", messageContent);
        data.put("previewIn", previewIn);
        data.put("previewOut", previewOut);
        data.put("scheme", scheme);
        data.put("templateId", templateId);
        data.put("shareGroupId", shareGroupId);
        data.put("fromContent", fromContent);
        return data;
    }
}
