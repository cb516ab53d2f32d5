/*
 * Type-700 request that declares no fields of its own; the class and its type number are all it
 * adds.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 700)
public class k_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {
}
