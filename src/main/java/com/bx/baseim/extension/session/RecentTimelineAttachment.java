/*
 * Converts a timeline post card between a JSON object and public fields, using camel-case keys
 * that match the field names. Missing numeric and boolean keys read as 0 or false, and the post
 * text is its preview.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * The chat partner's latest timeline post, shown as a card among the messages. The chat builds it
 * on this device (it is never sent), so it carries a local type.
 */
public class RecentTimelineAttachment extends BxAttachment {

    public String tipMsg;
    /** 1: text, 2 and 3: video, others: pictures. */
    public int timelineType;
    public String coverUrl;
    public boolean multiPic;
    public String content;
    public String showHint;
    /**
     * getLongValue turns a missing key into 0.
     */
    public long publishTime;
    public String scheme;
    public String timelineId;

    public RecentTimelineAttachment() {
        // The type is negative, unlike the types such as 700 or 711 that the payload-carrying
        // attachments in this package register.
        super(-1);
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getScheme() {
        return scheme;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getShowHint() {
        return showHint;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Gives an empty preview when content is missing.
        return content == null ? "" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        tipMsg = data.getString("tipMsg");
        timelineType = data.getIntValue("timelineType");
        coverUrl = data.getString("coverUrl");
        multiPic = data.getBooleanValue("multiPic");
        content = data.getString("content");
        showHint = data.getString("showHint");
        publishTime = data.getLongValue("publishTime");
        scheme = data.getString("scheme");
        timelineId = data.getString("timelineId");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("tipMsg", tipMsg);
        data.put("timelineType", timelineType);
        data.put("coverUrl", coverUrl);
        data.put("multiPic", multiPic);
        data.put("content", content);
        data.put("showHint", showHint);
        // Stored as a number, so parsing the packed object returns the same long value.
        data.put("publishTime", publishTime);
        data.put("scheme", scheme);
        data.put("timelineId", timelineId);
        return data;
    }
}
