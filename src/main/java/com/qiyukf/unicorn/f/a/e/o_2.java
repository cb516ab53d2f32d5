/*
 * Type-500 request holding sessionid as a String. The type-26 and type-58 requests in this package
 * keep sessionid as a long.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 500)
public class o_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "sessionid")
    private String a;


    public final void a(String sessionId) {
        this.a = sessionId;
    }

}
