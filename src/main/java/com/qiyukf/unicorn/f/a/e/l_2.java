/*
 * Type-64 request pairing an int evaluation with a client message id string. a(int) sets the
 * evaluation and a(String) sets the message id.
 */
package com.qiyukf.unicorn.f.a.e;

/**
 * 评价信息
 */
@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 64)
public final class l_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "evaluation")
    private int b;

    /**
     * Field a holds the message id, while field b holds the evaluation.
     */
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "msgIdClient")
    private String a;


    public final void a(int evaluation) {
        this.b = evaluation;
    }

    public final void a(String msgIdClient) {
        this.a = msgIdClient;
    }
}
