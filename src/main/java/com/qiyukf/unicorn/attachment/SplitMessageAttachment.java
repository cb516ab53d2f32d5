/*
 * Carries one piece of a message that was sent in parts. splitId ties the pieces together,
 * splitCount gives how many pieces there are, and splitIndex gives this piece's position.
 * splitContent holds this piece's text, while msgType and msgId describe the whole message. Only
 * getters are provided, and no field is checked against another.
 */
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

@RequestType(type = 405, sync = false)
public class SplitMessageAttachment extends AttachmentBase {

    @JsonField(name = "msg_type")
    private int msgType;

    @JsonField(name = "msg_id")
    private String msgId;

    @JsonField(name = "split_id")
    private String splitId;

    @JsonField(name = "split_count")
    private int splitCount;

    /** 表示分消息的 index */
    @JsonField(name = "split_index")
    private int splitIndex;

    /** 分消息的 content */
    @JsonField(name = "split_content")
    private String splitContent;

    public final int getMsgType() {
        return msgType;
    }

    public final String getMsgId() {
        return msgId;
    }

    public final String getSplitId() {
        return splitId;
    }

    public final int getSplitCount() {
        return splitCount;
    }

    public final int getSplitIndex() {
        return splitIndex;
    }

    public final String getSplitContent() {
        return splitContent;
    }

}
