package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.ShareTimelineAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A shared timeline post.
 */
public class IMMessageShareTimeline extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageShareTimeline(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.SHARE_TIMELINE.getType();
    }

    public ShareTimelineAttachment getShareTimelineAttachment() {
        return attachment instanceof ShareTimelineAttachment ? (ShareTimelineAttachment) attachment : null;
    }
}
