/*
 * Holds an audited text message: a type flag, an audit result, flagged words and content. The
 * setters fill the fields. getContent returns content as is, unless type is 1. In that case,
 * content is a JSON object string whose "content" member is rendered and flattened to one line.
 */
package com.qiyukf.unicorn.attachment;

import android.content.Context;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

import org.json.JSONArray;
import org.json.JSONObject;

import render.TextMessageRenderer;
import app.util6.JsonUtils;

/**
 * 审核文本
 */
@RequestType(type = 43)
public class AuditTextAttachment extends AttachmentBase {

    @JsonField(name = "type")
    private int type;

    @JsonField(name = "auditResult")
    private int auditResult;

    @JsonField(name = "trashWords")
    private transient JSONArray trashWords;

    /** type 为 1 时是包含 content 字段的 JSON 文本 */
    @JsonField(name = "content")
    private String content;

    /**
     * After this call, getContent parses content as JSON. Pair it with setContent holding a JSON
     * object string, not plain text.
     */
    public final void markAudited() {
        this.type = 1;
    }

    public final void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setTrashWords(JSONArray trashWords) {
        this.trashWords = trashWords;
    }

    @Override
    public String getContent(Context context) {
        AppMethodBeat.i(120270);
        String result = content;
        if (type == 1) {
            JSONObject object = JsonUtils.parseObject(content);
            String s = JsonUtils.getString(object, "content");
            // A missing or empty inner "content" member is turned into "" so that the renderer
            // never receives null.
            s = TextMessageRenderer.render(TextUtils.isEmpty(s) ? "" : s);
            // Newlines become spaces, so the preview fits on one line. For example, rendered
            // "a\nb" becomes "a b".
            result = s.replace("\n", " ");
        }
        AppMethodBeat.o(120270);
        return result;
    }

}
