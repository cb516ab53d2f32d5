/*
 * Holds a bot form as a list of form items. It writes the form back to JSON as an object with the
 * template id and a "forms" array, where each entry carries an item's label, type and value.
 */
package com.qiyukf.unicorn.template.attachment.bot;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.core.model.message.template.goods.GoodsTemplate;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.TemplateName;
import com.qiyukf.unicorn.template.attachment.element.FormTemplate;

import app.util6.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 机器人表单模板
 */
@TemplateName(value = "qiyu_template_botForm")
public class BotFormTemplate extends GoodsTemplate {

    /**
     * 表单列表
     */
    @JsonField(value = "forms")
    private List<FormTemplate.FormItem> forms;

    /**
     * Stores the caller's list reference as given; toJson reads it later.
     */
    public final void setForms(List<FormTemplate.FormItem> forms) {
        this.forms = forms;
    }

    public final JSONObject toJson() {
        AppMethodBeat.i(120063);
        JSONObject jsonObj = new JSONObject();
        JsonUtils.putString(jsonObj, "id", this.getId());
        JSONArray jsonArray = new JSONArray();
        // forms must be set before this call, or the loop throws NullPointerException. An empty
        // list gives "forms": [], and entries keep the list's order.
        for (FormTemplate.FormItem form : this.forms) {
            JSONObject formJson = new JSONObject();
            JsonUtils.putString(formJson, "label", form.getLabel());
            JsonUtils.putString(formJson, "type", form.getType());
            JsonUtils.put(formJson, "value", form.getValue());
            JsonUtils.append(jsonArray, formJson);
        }
        JsonUtils.put(jsonObj, "forms", jsonArray);
        AppMethodBeat.o(120063);
        return jsonObj;
    }

    public final List<FormTemplate.FormItem> getForms() {
        return forms;
    }
}
