/*
 * Carries a text message that belongs to a session, along with that session's id. It counts toward
 * the unread total, and its preview text is the raw message.
 */
package com.qiyukf.unicorn.attachment;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

/**
 * 会话内消息
 */
@RequestType(type = 70)
public class SessionMessageAttachment extends AttachmentBase {
    /**
     * message
     */
    @JsonField(name = "message")
    private String message;
    /**
     * sessionId
     */
    @JsonField(name = "sessionid")
    private long sessionId;

    public final String getMessage() {
        return message;
    }

    public final long getSessionId() {
        return sessionId;
    }

    /**
     * Always true, so each message of this type raises the unread count.
     */
    @Override
    public boolean countToUnread() {
        return true;
    }

    /**
     * The message is returned unrendered and may be null if the key was absent.
     */
    @Override
    public String getContent(Context context) {
        return message;
    }
}
