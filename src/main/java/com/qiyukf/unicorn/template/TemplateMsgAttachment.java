/*
 * Attachment for request type 203 that carries a template name, the template body as a JSON string
 * and an optional extendInfo string. After parsing, extendInfo is wrapped in a JsonHolder;
 * putTemplateValue edits the template by parsing it, inserting a key and writing the string back.
 */
package com.qiyukf.unicorn.template;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.model.attach.AttachmentBase;
import com.qiyukf.unicorn.model.attach.annotation.JsonField;
import com.qiyukf.unicorn.model.attach.annotation.RequestType;
import com.qiyukf.unicorn.template.json.JsonHolder;

import org.json.JSONObject;

import app.util6.JsonUtils;

@RequestType(value = 203)
public class TemplateMsgAttachment extends AttachmentBase {
    @JsonField(name = "type")
    private String type;

    @JsonField(name = "template")
    private String template;

    @JsonField(name = "extendInfo")
    private String extendInfo;

    private JsonHolder extendInfoHolder;

    public final String getType() {
        return type;
    }

    public final String getTemplate() {
        return template;
    }

    /**
     * Round-trips the template through a JSONObject: parse, put the key, serialize again. If
     * parsing yields null the template string is left exactly as it was and the value is dropped.
     */
    public final void putTemplateValue(String key, Object value) {
        AppMethodBeat.i(113281);
        JSONObject templateJson = JsonUtils.parseObject(template);
        if (templateJson != null) {
            JsonUtils.putObject(templateJson, key, value);
            template = templateJson.toString();
        }
        AppMethodBeat.o(113281);
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        AppMethodBeat.i(113284);
        if (!TextUtils.isEmpty(extendInfo)) {
            extendInfoHolder = new JsonHolder();
            extendInfoHolder.bindJson(JsonUtils.parseObject(extendInfo));
        }
        AppMethodBeat.o(113284);
    }
}
