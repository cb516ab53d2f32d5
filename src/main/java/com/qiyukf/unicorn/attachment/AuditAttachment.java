/*
 * Holds the audit verdict for one message, with its session id, its client message id, a result
 * code and an array of flagged words. After the fields are read, afterParse derives clientMsgId
 * from msgIdClient, and isValid depends on that derived value. Call afterParse before isValid or
 * getClientMsgId, or both see a null id.
 */
package com.qiyukf.unicorn.attachment;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

import org.json.JSONArray;
import org.json.JSONObject;

@RequestType(type = 42)
public class AuditAttachment extends AttachmentBase {
    /**
     * sessionId
     */
    @JsonField(name = "sessionId")
    private long sessionId;
    /**
     * msgIdClient
     */
    @JsonField(name = "msgIdClient")
    private String msgIdClient;
    /**
     * auditResult
     */
    @JsonField(name = "auditResult")
    private int auditResult;
    /**
     * trashWords
     */
    @JsonField(name = "trashWords")
    private transient JSONArray trashWords;

    /**
     * msgIdClient 中 '#' 之后的部分
     */
    private String clientMsgId;

    /**
     * This is true only when sessionId is positive and afterParse produced a non-empty
     * clientMsgId. A zero or negative session id fails, and so does a failed parse.
     */
    public final boolean isValid() {
        AppMethodBeat.i(120279);
        boolean result = sessionId > 0 && !TextUtils.isEmpty(clientMsgId);
        AppMethodBeat.o(120279);
        return result;
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        AppMethodBeat.i(120277);
        try {
            // The value keeps the text after the first '#'. For example, "abc#123" gives indexOf 3
            // and substring(4), which is "123". With no '#', indexOf is -1, so the whole string is
            // kept.
            this.clientMsgId = msgIdClient.substring(msgIdClient.indexOf('#') + 1);
        } catch (Exception e) {
            // A null msgIdClient throws here, and clientMsgId stays null. This exit also repeats
            // AppMethodBeat.o so that it pairs with the i call at entry.
            AppMethodBeat.o(120277);
            return;
        }
        AppMethodBeat.o(120277);
    }

    public final String getClientMsgId() {
        return clientMsgId;
    }

    public final JSONArray getTrashWords() {
        return trashWords;
    }

    public final int getAuditResult() {
        return auditResult;
    }
}
