package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.f.a.b.b(a = 110)
public class h_2 extends com.qiyukf.unicorn.f.a.e_2 {

    @com.qiyukf.unicorn.f.a.b.a(a = "push_token")
    private String a;


    /**
     * The push token is stored as passed, with no empty check.
     */
    public final void a(String pushToken) {
        this.a = pushToken;
    }
}
