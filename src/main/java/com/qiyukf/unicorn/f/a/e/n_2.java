package com.qiyukf.unicorn.f.a.e;

import android.content.Context;

/**
 * 问题
 */
@com.qiyukf.unicorn.f.a.b.b(a = 63)
public class n_2 extends com.qiyukf.unicorn.f.a.e_2 implements chat.ContentProvider {

    @com.qiyukf.unicorn.f.a.b.a(a = "questionid")
    private long b;
    @com.qiyukf.unicorn.f.a.b.a(a = "question")
    private String a;
    @com.qiyukf.unicorn.f.a.b.a(a = "questionMsgidClient")
    private String c;


    public final String a() {
        return a;
    }


    /**
     * Ignores the context and returns the same question text as a().
     */
    @Override
    public final String a(Context context) {
        return a;
    }

    public final void a(long questionId) {
        this.b = questionId;
    }

    /**
     * This sets the question's client message id, not the question text; use b for the text.
     */
    public final void a(String questionMsgIdClient) {
        this.c = questionMsgIdClient;
    }

    public final void b(String question) {
        this.a = question;
    }
}
