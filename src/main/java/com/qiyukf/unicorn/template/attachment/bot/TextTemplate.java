/*
 * Plain-text template whose label is both the content shown through ContentProvider and the
 * "label" key when it is serialized with the template id.
 */
package com.qiyukf.unicorn.template.attachment.bot;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.core.model.message.template.goods.GoodsTemplate;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.TemplateName;

import app.util6.JsonUtils;

import parser.ContentProvider;

import org.json.JSONObject;

/**
 * 普通文本模板
 */
@TemplateName(value = "qiyu_template_text")
public class TextTemplate extends GoodsTemplate implements ContentProvider {

    /**
     * 消息内容
     */
    @JsonField(value = "label")
    private String label;

    /**
     * Ignores the context and returns the label as it is, which may be null.
     */
    @Override
    public final String getContent(Context context) {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Builds a new object on each call, so callers can change the result without affecting later
     * calls.
     */
    public final JSONObject toJson() {
        AppMethodBeat.i(120080);
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putString(jSONObject, "label", this.label);
        JsonUtils.putString(jSONObject, "id", this.getId());
        AppMethodBeat.o(120080);
        return jSONObject;
    }

    public final String getLabel() {
        return this.label;
    }
}
