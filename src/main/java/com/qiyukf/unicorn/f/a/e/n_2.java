/*
 * Type-63 request carrying a question id, the question text and a question client message id. It
 * also implements ContentProvider, and its display text is the question text itself.
 */
package com.qiyukf.unicorn.f.a.e;

import android.content.Context;

/**
 * 问题
 */
@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 63)
public class n_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase implements display.ContentProvider {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "questionid")
    private long b;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "question")
    private String a;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "questionMsgidClient")
    private String c;


    public final String a() {
        return a;
    }


    @Override
    public final String getDisplayText(Context context) {
        // The context is ignored. The raw question is returned, so the result is null until
        // b(String) has been called.
        return a;
    }

    public final void a(long questionId) {
        this.b = questionId;
    }

    /**
     * a(String) sets the client message id, not the question; the question text goes through
     * b(String).
     */
    public final void a(String questionMsgIdClient) {
        this.c = questionMsgIdClient;
    }

    public final void b(String question) {
        this.a = question;
    }
}
