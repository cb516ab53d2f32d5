package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.f.a.b.b(a = 500)
public class o_2 extends com.qiyukf.unicorn.f.a.e_2 {

    /**
     * The session id is a String here, unlike the long sessionid fields in a and q_2.
     */
    @com.qiyukf.unicorn.f.a.b.a(a = "sessionid")
    private String a;


    public final void a(String sessionId) {
        this.a = sessionId;
    }

}
