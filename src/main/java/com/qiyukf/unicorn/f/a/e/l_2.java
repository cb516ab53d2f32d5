package com.qiyukf.unicorn.f.a.e;

/**
 * 评价信息
 */
@com.qiyukf.unicorn.f.a.b.b(a = 64)
public final class l_2 extends com.qiyukf.unicorn.f.a.e_2 {

    @com.qiyukf.unicorn.f.a.b.a(a = "evaluation")
    private int b;

    @com.qiyukf.unicorn.f.a.b.a(a = "msgIdClient")
    private String a;


    /**
     * a(int) sets the evaluation and a(String) sets the client message id.
     */
    public final void a(int evaluation) {
        this.b = evaluation;
    }

    public final void a(String msgIdClient) {
        this.a = msgIdClient;
    }
}
