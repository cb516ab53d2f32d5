/*
 * Wraps a text attachment as a visible plain-text chat item. It copies the sender identity,
 * badges, VIP icon and bubble image from the attachment and formats the body through
 * TxtMsgPackager.
 */
package com.zalvozo.songroom.im.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.im.attachment.TextAttachment;

import java.util.Map;

public class CRoomTextMessage extends CRoomMessage {
    private int[] identityArray;
    private String diamondVipIcon;
    public boolean showPendantHint;

    /**
     * Leaves every field at its default, so the message reports needShow as false and has no
     * content until a caller fills the public fields.
     */
    public CRoomTextMessage() {}

    public int[] getIdentityArray() {
        // Gives an empty array instead of null when the attachment supplied no identities.
        return identityArray == null ? new int[0] : identityArray;
    }

    public String getDiamondVipIcon() {
        return diamondVipIcon;
    }

    private Map<String, Object> mRemoteExtension;

    public CRoomTextMessage(TextAttachment attachment) {
        AppMethodBeat.i(19742);
        mNeedShow = true;
        mAttachment = attachment;
        mAccId = attachment.getAccId();
        mName = attachment.getUserNickname();
        mAvatar = attachment.getAvatar();
        identityArray = attachment.getIdentityArray();
        mUid = attachment.getUid();
        diamondVipIcon = attachment.getDiamondVipIcon();
        mShowContent = TxtMsgPackager.getTxtMsgContent(attachment);
        msgBubbleImg = attachment.getMsgBubbleImg();
        AppMethodBeat.o(19742);
    }

    @Override
    public int getItemType() {
        return CRoomShowMsgType.TEXT;
    }

}
