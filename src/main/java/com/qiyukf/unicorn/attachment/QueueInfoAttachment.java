/*
 * Carries a queue status for one session: a code, a message, an in-queue notice, the number of
 * people ahead, and a flag for whether to show that number. Every accessor returns its parsed
 * field. isShowNum alone turns its raw int into a boolean.
 */
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

@RequestType(type = 15)
public class QueueInfoAttachment extends AttachmentBase {
    /**
     * code
     */
    @JsonField(name = "code")
    private int code;
    /**
     * message
     */
    @JsonField(name = "message")
    private String message;
    /**
     * inqueueNotify
     */
    @JsonField(name = "inqueueNotify")
    private String inqueueNotify;
    /**
     * sessionId
     */
    @JsonField(name = "sessionid")
    private long sessionId;
    /**
     * before
     */
    @JsonField(name = "before")
    private int queueBefore;
    /**
     * 是否显示排队数
     */
    @JsonField(name = "showNum")
    private int showNum;

    public final long getSessionId() {
        return sessionId;
    }

    public final int getCode() {
        return code;
    }

    public final int getQueueBefore() {
        return queueBefore;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Only the value 1 counts as true. Zero, a missing value or any other number hides the queue
     * count.
     */
    public final boolean isShowNum() {
        return showNum == 1;
    }

    public final String getInqueueNotify() {
        return inqueueNotify;
    }
}
