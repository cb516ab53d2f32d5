/*
 * Base for message templates that are JSON models tied to an attachment. A subclass names its
 * template type with a TemplateName annotation, read back at run time, and serialization is handed
 * to the attached AttachmentBase rather than done by the template itself.
 */
package com.qiyukf.unicorn.template;

import com.qiyukf.unicorn.model.attach.AttachmentBase;
import com.qiyukf.unicorn.model.attach.JsonModel;
import com.qiyukf.unicorn.model.attach.annotation.TemplateName;

public abstract class TemplateBase extends JsonModel {
    private AttachmentBase attachment;

    public final void setAttachment(AttachmentBase attachment) {
        this.attachment = attachment;
    }

    public final AttachmentBase getAttachment() {
        return attachment;
    }

    public final String getTemplateType() {
        // Reads the annotation from the runtime subclass, so each template reports its own name; a
        // subclass without the annotation gets null.
        TemplateName templateTypeName = getClass().getAnnotation(TemplateName.class);
        return templateTypeName != null ? templateTypeName.value() : null;
    }

    /**
     * setAttachment must have been called first, since serialization goes straight to the
     * attachment.
     */
    @Override
    public String toJson(boolean persistent) {
        return attachment.toJson(persistent);
    }
}
