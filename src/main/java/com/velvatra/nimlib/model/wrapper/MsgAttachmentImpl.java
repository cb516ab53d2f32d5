/*
 * Adapts an app-side MsgAttachment to the NIM SDK's MsgAttachment interface by forwarding toJson
 * to the wrapped object. The public field may be null, in which case toJson returns null.
 */
package com.velvatra.nimlib.model.wrapper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class MsgAttachmentImpl implements MsgAttachment
{
    public com.velvatra.imservice.attchment.MsgAttachment msgAttachment;
    
    public MsgAttachmentImpl(final com.velvatra.imservice.attchment.MsgAttachment msgAttachment) {
        this.msgAttachment = msgAttachment;
    }
    
    public String toJson(final boolean b) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { b }, (Object)this, false, 5891, 0);
        if (dispatch.isSupported) {
            return (String)dispatch.result;
        }
        AppMethodBeat.i(20342);
        String toJson;
        if (this.msgAttachment == null) {
            toJson = null;
        }
        else {
            // The boolean is passed straight through; its effect is decided by the wrapped
            // attachment.
            toJson = this.msgAttachment.toJson(b);
        }
        AppMethodBeat.o(20342);
        return toJson;
    }
}
