/*
 * Type-113 request carrying a single int under the key is_open, set through a. It stays 0 until
 * set.
 */
package com.qiyukf.unicorn.f.a.e;

/**
 * 开关状态
 */
@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 113)
public class p_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "is_open")
    private int a;


    public final void a(int isOpen) {
        this.a = isOpen;
    }
}
