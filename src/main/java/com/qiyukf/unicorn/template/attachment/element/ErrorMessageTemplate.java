/*
 * Error-message template bound from the "label" key. That label is returned unchanged by getLabel
 * and as ContentProvider content, and the context is unused.
 */
package com.qiyukf.unicorn.template.attachment.element;

import android.content.Context;

import com.qiyukf.unicorn.core.model.message.template.base.TemplateBase;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.TemplateName;

import parser.ContentProvider;

/**
 * 错误信息模板
 */
@TemplateName(value = "error_msg")
public class ErrorMessageTemplate extends TemplateBase implements ContentProvider {

    /**
     * 提示语
     */
    @JsonField(value = "label")
    private String label;

    /**
     * Returns null when the message carried no label.
     */
    @Override
    public final String getContent(Context context) {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
