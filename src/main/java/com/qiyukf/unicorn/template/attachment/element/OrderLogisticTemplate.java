/*
 * Order-logistics template. The binder fills label, title, the record list and the click action
 * from JSON. afterParse then reads the title string as a nested JSON object and binds it into a
 * LogisticLabel, which getDetail exposes. A transient finished flag starts false and is only set
 * by markFinished, so it is local state that the message JSON does not carry.
 */
package com.qiyukf.unicorn.template.attachment.element;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.core.model.message.template.base.TemplateBase;
import com.qiyukf.unicorn.message.template.TemplateValue;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.TemplateName;

import app.util6.JsonUtils;

import parser.JsonBinder;

import java.util.List;

import org.json.JSONObject;

/**
 * 订单物流节点模板
 */
@TemplateName(value = "order_logistic")
public class OrderLogisticTemplate extends TemplateBase {

    /**
     * Text shown for the node; it is separate from the label nested inside title.
     */
    @JsonField(value = "label")
    private String label;

    /**
     * Holds JSON text, not plain text; afterParse parses it into detail.
     */
    @JsonField(value = "title")
    private String title;

    /**
     * 物流记录
     */
    @JsonField(value = "list")
    private List<LogisticRecord> items;

    /**
     * 点击事件
     */
    @JsonField(value = "action")
    private PName action;

    /**
     * 由 title 解析出的详情
     */
    private LogisticLabel detail;

    /**
     * transient keeps it out of Java serialization, and it has no JsonField, so binding leaves it
     * false.
     */
    private transient boolean finished;

    /**
     * With a null or empty title, detail stays null, so callers of getDetail must handle null.
     */
    @Override
    public void afterParse(JSONObject json) {
        AppMethodBeat.i(120016);
        super.afterParse(json);
        if (!TextUtils.isEmpty(this.title)) {
            this.detail = new LogisticLabel();
            this.detail.bindLabel(this.detail, JsonUtils.parseObject(this.title));
        }
        AppMethodBeat.o(120016);
    }

    public final String getLabel() {
        return label;
    }

    public final LogisticLabel getDetail() {
        return detail;
    }

    public final List<LogisticRecord> getItems() {
        return items;
    }

    public final PName getAction() {
        return action;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void markFinished() {
        this.finished = true;
    }

    /**
     * 物流信息详情
     */
    public final class LogisticLabel implements TemplateValue {

        /**
         * Filled by JsonBinder from the "label" key of the parsed title object.
         */
        @JsonField(value = "label")
        private String label;

        /**
         * Delegates to JsonBinder to fill the label's annotated fields from json.
         */
        public static void bindLabel(LogisticLabel label, JSONObject json) {
            AppMethodBeat.i(120010);
            JsonBinder.bind(label, json);
            AppMethodBeat.o(120010);
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * 物流记录
     */
    public final static class LogisticRecord implements TemplateValue {

        /**
         * 物流进展
         */
        @JsonField(value = "logistic")
        private String logistic;

        /**
         * 物流时间
         */
        @JsonField(value = "timestamp")
        private String timestamp;

        public final String getLogistic() {
            return logistic;
        }

        public final String getTimestamp() {
            return timestamp;
        }
    }

    /**
     * 点击事件
     */
    public final static class PName implements TemplateValue {

        /**
         * Bound from the "p_name" key.
         */
        @JsonField(value = "p_name")
        private String pName;

        /**
         * 跳转对象
         */
        @JsonField(value = "target")
        private String target;

        public final String getPName() {
            return pName;
        }

        public final String getTarget() {
            return target;
        }
    }
}
