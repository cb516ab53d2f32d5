/*
 * Turns a received template message into a typed template object. The base class first binds the
 * annotated string fields. afterParse then wraps extendInfo in a JsonHolder when it is present,
 * parses the template string and picks a TemplateBase subclass by its "id" value. getContent
 * returns that pick, or null when nothing matched.
 */
package com.qiyukf.unicorn.template.attachment;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.core.model.message.template.base.CustomTemplate;
import com.qiyukf.unicorn.core.model.message.template.base.TemplateBase;
import com.qiyukf.unicorn.message.template.AttachmentBase;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.RequestType;
import com.qiyukf.unicorn.template.attachment.element.CardLayoutTemplate;
import com.qiyukf.unicorn.template.attachment.element.OrderListTemplate;
import com.qiyukf.unicorn.message.template.attachment.element.PairTemplate;
import com.qiyukf.unicorn.template.json.JsonHolder;

import app.util6.JsonUtils;

import org.json.JSONObject;

/**
 * 模板消息
 */
@RequestType(value = 205)
public class TemplateAttachment extends AttachmentBase {

    /**
     * Raw JSON text of the template; its "id" key decides the content type.
     */
    @JsonField(value = "template")
    private String template;

    /**
     * Raw JSON text of the extension data; it becomes extInfo only when it is not empty.
     */
    @JsonField(value = "extendInfo")
    private String extendInfo;

    /**
     * 模板消息扩展信息
     */
    private JsonHolder extInfo;

    /**
     * 模板内容
     */
    private TemplateBase content;

    public final TemplateBase getContent() {
        return content;
    }

    /**
     * Both strings are read here, so the base class must bind them first.
     */
    @Override
    public void afterParse(JSONObject json) {
        AppMethodBeat.i(120054);
        super.afterParse(json);
        // A null or empty string leaves extInfo null.
        if (!TextUtils.isEmpty(extendInfo)) {
            extInfo = new JsonHolder();
            extInfo.bindJson(JsonUtils.parseObject(extendInfo));
        }
        JSONObject jsonObject = JsonUtils.parseObject(this.template);
        String id = JsonUtils.getString(jsonObject, "id");
        if (id == null) {
            AppMethodBeat.o(120054);
            return;
        }
        // Example: {"id":"pair",...} yields a PairTemplate filled from that whole object, while an
        // unknown id such as "text" falls to default and leaves content null.
        switch (id) {
            case "custom":
                this.content = new CustomTemplate();
                break;
            case "card_layout":
                this.content = new CardLayoutTemplate();
                this.content.fromJson(jsonObject);
                // Every exit calls AppMethodBeat.o with the same number passed to AppMethodBeat.i,
                // so the paired trace markers stay balanced.
                AppMethodBeat.o(120054);
                return;
            case "pair":
                this.content = new PairTemplate();
                this.content.fromJson(jsonObject);
                AppMethodBeat.o(120054);
                return;
            case "order_list":
                this.content = new OrderListTemplate();
                this.content.fromJson(jsonObject);
                AppMethodBeat.o(120054);
                return;
            default:
                break;
        }
        AppMethodBeat.o(120054);
    }
}
