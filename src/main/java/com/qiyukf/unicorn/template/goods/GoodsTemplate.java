/*
 * Goods-card template, registered as qiyu_template_goods, whose product fields are filled from
 * JSON keys such as p_name and p_price. After parsing it keeps the whole source JSONObject, and
 * buildJsonWithId returns that object tagged with the template name under "id". Without a prior
 * parse it returns a new object carrying only that id.
 */
package com.qiyukf.unicorn.template.goods;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.model.attach.annotation.JsonField;
import com.qiyukf.unicorn.model.attach.annotation.TemplateName;

import org.json.JSONObject;

import chat.message.PushTokenListener;
import app.util6.JsonUtils;

@TemplateName(value = "qiyu_template_goods")
public class GoodsTemplate extends GoodsTemplateBase {
    @JsonField(name = "p_status")
    private String status;

    @JsonField(name = "p_img")
    private String image;

    @JsonField(name = "p_name")
    private String name;

    @JsonField(name = "p_price")
    private String price;

    @JsonField(name = "p_count")
    private String count;

    @JsonField(name = "p_stock")
    private String stock;

    private boolean visible;
    private String linkUrl;
    private String remark;
    private PushTokenListener extraInfo;

    /**
     * Set by afterParse and excluded from serialization, so after deserialization it is null until
     * the next parse.
     */
    private transient JSONObject rawJson;

    /**
     * Writes into rawJson itself rather than a copy, so the "id" key stays in the stored object; a
     * second call just overwrites the same key. The id value comes from getTemplateType, here
     * qiyu_template_goods.
     */
    public final JSONObject buildJsonWithId() {
        AppMethodBeat.i(113300);
        JSONObject jsonObject = rawJson;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putString(jsonObject, "id", getTemplateType());
        AppMethodBeat.o(113300);
        return jsonObject;
    }

    public final String getStatus() {
        return status;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getCount() {
        return count;
    }

    public final String getStock() {
        return stock;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getRemark() {
        return remark;
    }

    public final PushTokenListener getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        rawJson = jsonObject;
    }
}
