/*
 * Type-110 request whose only declared content is a push token under the key push_token, set
 * through a.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 110)
public class h_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "push_token")
    private String a;


    public final void a(String pushToken) {
        this.a = pushToken;
    }
}
