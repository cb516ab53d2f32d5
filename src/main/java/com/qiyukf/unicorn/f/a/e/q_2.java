/*
 * Type-58 request holding a session id, text content, an edit time and a sending rate, with
 * msgType preset.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 58)
public class q_2 extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {



    /**
     * msgType starts as "text" and no setter in this class changes it.
     */
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "msgType")
    private String b = "text";
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "sessionid")
    private long a;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "content")
    private String c;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "sendingRate")
    private String e;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "editTime")
    private long d;


    public final void a(float sendingRate) {
        com.bx.soraka.trace.core.AppMethodBeat.i(120367);
        // The float is stored in its string form: 1.5f becomes "1.5" and 2f becomes "2.0".
        this.e = String.valueOf(sendingRate);
        com.bx.soraka.trace.core.AppMethodBeat.o(120367);
    }

    public final void a(long sessionId) {
        this.a = sessionId;
    }

    public final void a(String content) {
        this.c = content;
    }

    /**
     * editTime is stored exactly as passed; no unit conversion happens here.
     */
    public final void b(long editTime) {
        this.d = editTime;
    }
}
