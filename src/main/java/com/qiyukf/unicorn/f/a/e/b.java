/*
 * Carries a type-52 request with an external id, a user-info string and an auth token, each filled
 * by its own setter.
 */
package com.qiyukf.unicorn.f.a.e;

/**
 * 外部Id校验信息
 */
@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 52)
public final class b extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "foreignid")
    private String a;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "userinfo")
    private String c;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "authToken")
    private String b;


    public final void a(String foreignId) {
        this.a = foreignId;
    }

    /**
     * The setter letters do not match the field letters: setter b writes field c (userinfo) and
     * setter c writes field b (authToken).
     */
    public final void b(String userInfo) {
        this.c = userInfo;
    }

    public final void c(String authToken) {
        com.bx.soraka.trace.core.AppMethodBeat.i(120317);
        // An empty token is stored as null, so an empty token and a missing token end up in the
        // same state.
        this.b = android.text.TextUtils.isEmpty(authToken) ? null : authToken;
        com.bx.soraka.trace.core.AppMethodBeat.o(120317);
    }
}
