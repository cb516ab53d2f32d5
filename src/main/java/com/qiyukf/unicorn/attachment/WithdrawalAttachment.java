/*
 * Carries a withdrawal notice: its display text and the client id of the message it refers to.
 * setWithdrawalMsg lets the notice text be replaced after parsing, while the client id can only be
 * read.
 */
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

@RequestType(type = 28)
public class WithdrawalAttachment extends AttachmentBase {

    @JsonField(name = "withdrawalmsg")
    private String withdrawalMsg;

    /** Client id. */
    @JsonField(name = "msgidClient")
    private String msgIdClient;

    public final String getWithdrawalMsg() {
        return withdrawalMsg;
    }

    public final void setWithdrawalMsg(String withdrawalMsg) {
        this.withdrawalMsg = withdrawalMsg;
    }

    public final String getMsgIdClient() {
        return msgIdClient;
    }

}
