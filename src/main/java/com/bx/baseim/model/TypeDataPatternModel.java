package com.bx.baseim.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * Attachment of a pattern message: {"type", "msgSource", "data": {...}, "pattern": {"patternId",
 * "patternData", "msg", "fromMsg"}}. msgSource 1 marks a message shown as the user's own, 2 one
 * shown as received; 0 leaves the direction to the message. AttachmentFactory builds these.
 */
public class TypeDataPatternModel implements MsgAttachment {
    public String type;
    public int msgSource;
    public Object data;
    public PatternModel<Object> pattern;
    public String updatedMsgId;

    public Object getPatternData() {
        return pattern == null ? null : pattern.patternData;
    }

    /** The pattern's data when it is of the given class (as AttachmentFactory reads it), else null. */
    protected <D> D patternDataAs(Class<D> type) {
        Object data = pattern == null ? null : pattern.patternData;
        return type.isInstance(data) ? type.cast(data) : null;
    }

    /** The message's "data" object, or null. */
    public JSONObject dataJson() {
        return data instanceof JSONObject ? (JSONObject) data : null;
    }

    /** A string of "data", or null. */
    public String dataString(String key) {
        JSONObject json = dataJson();
        return json == null ? null : json.getString(key);
    }

    /** True when the message asks for no push or banner. */
    public boolean blockPush() {
        JSONObject json = dataJson();
        return json != null && json.getBooleanValue("blockPush");
    }

    /** True when this message updates an earlier one (updatedMsgId) instead of adding a new one. */
    public boolean checkIsUpdateMsg() {
        return !TextUtils.isEmpty(getUpdatedMsgId());
    }

    /** A message of its own, not an update of an earlier one. */
    public boolean isNormalMsg() {
        return !checkIsUpdateMsg();
    }

    public String getUpdatedMsgId() {
        if (!TextUtils.isEmpty(updatedMsgId)) {
            return updatedMsgId;
        }
        return dataString("updatedMsgId");
    }

    /**
     * The text shown for the message in session lists and pushes: the pattern's msg, or its
     * fromMsg for the sender's own copy when there is one.
     */
    public String getTextContent(boolean fromHistory) {
        if (pattern == null) {
            return "";
        }
        if (msgSource == 1 && !TextUtils.isEmpty(pattern.fromMsg)) {
            return pattern.fromMsg;
        }
        return pattern.msg == null ? "" : pattern.msg;
    }

    /** The text with the sender's name before it ("name：text"), or the text alone without a name. */
    public String getAliasTextContent(boolean fromHistory, String alias) {
        String text = getTextContent(fromHistory);
        if (TextUtils.isEmpty(alias)) {
            return text;
        }
        return String.format("%s：%s", alias, text);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        if (type != null) {
            json.put("type", type);
        }
        json.put("msgSource", msgSource);
        if (data != null) {
            json.put("data", data);
        }
        if (updatedMsgId != null) {
            json.put("updatedMsgId", updatedMsgId);
        }
        if (pattern != null) {
            JSONObject p = new JSONObject();
            p.put("patternId", pattern.patternId);
            if (pattern.patternData != null) {
                p.put("patternData", JSON.toJSON(pattern.patternData));
            }
            p.put("msg", pattern.msg);
            p.put("fromMsg", pattern.fromMsg);
            json.put("pattern", p);
        }
        return json.toJSONString();
    }
}
