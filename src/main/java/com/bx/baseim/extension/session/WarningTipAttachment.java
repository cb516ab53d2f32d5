/*
 * Wraps a single warning text as a CustomAttachment of type 401, packed and parsed under the JSON
 * key "msg". As in the other attachments, each override defers to PatchDispatcher first and skips
 * its body when the call is supported.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.nimlib.attachment.CustomAttachment;

public class WarningTipAttachment extends CustomAttachment {

    private String msg;

    public WarningTipAttachment() {
        super(401);
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public JSONObject packData() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2203, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        AppMethodBeat.i(7121);
        JSONObject data = new JSONObject();
        // This key literal must match the one parseData reads, or a round trip loses the text.
        data.put("msg", msg);
        AppMethodBeat.o(7121);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2203, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7120);
        // A null object keeps the previous msg.
        if (data != null) {
            msg = data.getString("msg");
        }
        AppMethodBeat.o(7120);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
