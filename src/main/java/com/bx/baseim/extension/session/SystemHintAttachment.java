/*
 * Holds a system hint for a chat session as a BxAttachment of type 117: a message text plus
 * highlighted text, order id, scheme and an int template id. The public key constants name the
 * JSON fields that packData writes and parseData reads, so other code can use the same payload
 * names. The setters let a caller fill the fields before packing. getTextContent shows the message
 * itself and falls back to a resource string. Each override lets PatchDispatcher handle the call
 * first and skips its own body when the result is supported.
 */
package com.bx.baseim.extension.session;

import meta.ResourceIds;
import res.StringIds;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class SystemHintAttachment extends BxAttachment {
    public static final String MSG = "msg";
    public static final String HILIGHT_TEXT = "highlightedText";
    public static final String ORDER_ID = "orderId";
    public static final String TEMPLATE_ID = "templateId";
    public static final String SCHEME = "scheme";
    private static final String TAG;

    private String msg;
    private String highlightedText;
    private String orderId;
    private String scheme;
    private int templateId;

    static {
        AppMethodBeat.i(7119);
        TAG = SystemHintAttachment.class.getSimpleName();
        AppMethodBeat.o(7119);
    }

    public SystemHintAttachment() {
        super(117);
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getScheme() {
        return scheme;
    }

    public int getTemplateId() {
        return templateId;
    }

    @Override
    public String getTextContent(boolean isOutBound) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(isOutBound)}, this, false, 2201, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7118);
        // TextUtils.isEmpty treats both null and an empty msg as missing, so either case yields
        // the fallback resource string.
        if (!TextUtils.isEmpty(msg)) {
            AppMethodBeat.o(7118);
            return msg;
        } else {
            String text = ResourceIds.getString(StringIds.m_session_hint);
            AppMethodBeat.o(7118);
            return text;
        }
    }

    @Override
    public JSONObject packData() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2201, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        AppMethodBeat.i(7114);
        JSONObject data = new JSONObject();
        data.put(MSG, msg);
        data.put(ORDER_ID, orderId);
        data.put(HILIGHT_TEXT, highlightedText);
        data.put(SCHEME, scheme);
        // templateId is written as a number, not a string, and is 0 when never set.
        data.put(TEMPLATE_ID, templateId);
        AppMethodBeat.o(7114);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2201, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7113);
        // A null object leaves every field unchanged instead of failing.
        if (data != null) {
            msg = data.getString(MSG);
            orderId = data.getString(ORDER_ID);
            scheme = data.getString(SCHEME);
            highlightedText = data.getString(HILIGHT_TEXT);
            // getIntValue yields 0 when the key is absent, so a payload without a template id
            // reads back as 0.
            templateId = data.getIntValue(TEMPLATE_ID);
        }
        AppMethodBeat.o(7113);
    }

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

}
