/*
 * Mixed-reply template holding a label and a message type; toJson emits only the id and the label.
 */
package com.qiyukf.unicorn.template.attachment.bot;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.core.model.message.template.goods.GoodsTemplate;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.TemplateName;

import app.util6.JsonUtils;

import org.json.JSONObject;

/**
 * 混合回复模板
 */
@TemplateName(value = "qiyu_template_mixReply")
public class MixReplyTemplate extends GoodsTemplate {

    /**
     * 文本内容
     */
    @JsonField(value = "label")
    private String label;

    /**
     * 消息类型
     */
    @JsonField(value = "type")
    private String type;

    /**
     * Excluded from Java serialization. When it is non-null, toJson writes into this object
     * instead of creating a new one.
     */
    private transient JSONObject cachedJson;

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Puts id and label into cachedJson when one is present, otherwise into a fresh object, and
     * returns that object. The type field is not written.
     */
    public final JSONObject toJson() {
        AppMethodBeat.i(120072);
        JSONObject jSONObject = this.cachedJson;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putString(jSONObject, "id", this.getId());
        JsonUtils.putString(jSONObject, "label", this.label);
        AppMethodBeat.o(120072);
        return jSONObject;
    }
}
