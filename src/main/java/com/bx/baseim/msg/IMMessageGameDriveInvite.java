package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A game team-up invitation.
 */
public class IMMessageGameDriveInvite extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageGameDriveInvite(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.DRIVE_INVITE.getType();
    }
}
