/*
 * Holds a type-26 request that pairs a numeric session id with a message text. Each value is set
 * through its own overload of a, and getContent turns the stored message into display text.
 */
package com.qiyukf.unicorn.f.a.e;

@com.qiyukf.unicorn.protocol.attachment.annotation.RequestType(type = 26)
public class a extends com.qiyukf.unicorn.protocol.attachment.AttachmentBase {

    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "sessionid")
    private long a;
    @com.qiyukf.unicorn.protocol.attachment.annotation.JsonField(name = "message")
    private String b;


    public final void a(long sessionId) {
        this.a = sessionId;
    }

    public final void a(String message) {
        this.b = message;
    }

    @Override
    public String getContent(android.content.Context context) {
        com.bx.soraka.trace.core.AppMethodBeat.i(120310);
        // A null or empty message is shown as the resource placeholder wrapped in square brackets.
        // Any other message is returned unchanged.
        String content = android.text.TextUtils.isEmpty(this.b) ? "[" + context.getString(app.res4.StringIds.messagePlaceholder) + "]" : this.b;
        com.bx.soraka.trace.core.AppMethodBeat.o(120310);
        return content;
    }
}
