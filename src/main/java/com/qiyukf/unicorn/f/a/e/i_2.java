/*
 * Type-501 request whose device id is filled in by the constructor from IdUtils.getDeviceId, so it
 * has no setter.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 501)
public final class i_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "deviceid")
    private String a;

    public i_2() {
        com.bx.soraka.trace.core.AppMethodBeat.i(120354);
        // The id is read once here and kept as a plain string.
        this.a = app.res4.IdUtils.getDeviceId();
        com.bx.soraka.trace.core.AppMethodBeat.o(120354);
    }
}
