/*
 * Carries a text message. getText returns the raw content. getDisplayText passes the content
 * through TextMessageRenderer. getContent renders the content the same way and then replaces
 * newlines with spaces for a one-line preview. Messages of this type also count toward unread.
 */
package com.qiyukf.unicorn.attachment;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

import display.ContentProvider;
import render.TextMessageRenderer;

@RequestType(type = 65)
public class TextAttachment2 extends AttachmentBase implements ContentProvider {

    /**
     * 文本消息
     */
    @JsonField(name = "content")
    private String content;

    public final String getText() {
        return content;
    }

    @Override
    public final String getDisplayText(Context context) {
        AppMethodBeat.i(120191);
        String render = TextMessageRenderer.render(content);
        AppMethodBeat.o(120191);
        return render;
    }

    @Override
    public boolean countToUnread() {
        return true;
    }

    @Override
    public String getContent(Context context) {
        AppMethodBeat.i(120189);
        // Unlike getDisplayText, this result is flattened. For example, a rendered "line1\nline2"
        // becomes "line1 line2".
        String s = TextMessageRenderer.render(content).replace("\n", " ");
        AppMethodBeat.o(120189);
        return s;
    }
}
