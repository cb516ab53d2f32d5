/*
 * Type-16 request holding one device id string under the key deviceid, set through a and stored as
 * given.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 16)
public final class g_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "deviceid")
    private String a;

	public final void a(String deviceId) {
		this.a = deviceId;
	}
}
