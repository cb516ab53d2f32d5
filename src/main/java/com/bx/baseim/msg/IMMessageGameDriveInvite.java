package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.DriveInviteAttachment;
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

    public DriveInviteAttachment getAttachment() {
        return attachment instanceof DriveInviteAttachment ? (DriveInviteAttachment) attachment : null;
    }
}
