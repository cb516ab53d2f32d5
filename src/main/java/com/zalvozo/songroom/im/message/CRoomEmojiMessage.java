/*
 * Wraps an emoji attachment as a visible chat item. The constructor copies the sender identity,
 * identity badges, diamond VIP icon and bubble image from the attachment. The emoji URL and the
 * game result list are read from the attachment each time they are asked for. The shown text is a
 * fixed label; the picture itself comes through getEmojiUrl.
 */
package com.zalvozo.songroom.im.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.im.attachment.EmojiAttachment;
import com.zalvozo.songroom.util.SpanUtils;

import java.util.List;

public class CRoomEmojiMessage extends CRoomMessage {

    private EmojiAttachment mEmojiAttachment;
    public boolean showPendantHint;
    private int[] identityArray;
    private String diamondVipIcon;

    public CRoomEmojiMessage(EmojiAttachment emojiAttachment) {
        AppMethodBeat.i(19689);
        mEmojiAttachment = emojiAttachment;
        mNeedShow = true;
        mAttachment = emojiAttachment;
        mAccId = mEmojiAttachment.getAccId();
        mUid = mEmojiAttachment.getUid();
        mAvatar = mEmojiAttachment.avatar;
        mName = mEmojiAttachment.nickname;
        identityArray = emojiAttachment.getIdentityArray();
        diamondVipIcon = emojiAttachment.diamondVipIcon;
        mShowContent = new SpanUtils().append("表情消息").create();
        msgBubbleImg = emojiAttachment.msgBubbleImg;
        AppMethodBeat.o(19689);
    }

    public int[] getIdentityArray() {
        // Returns an empty array instead of null so callers can iterate without a check. A
        // non-null stored array is returned as is, not copied.
        return identityArray == null ? new int[0] : identityArray;
    }

    public String getDiamondVipIcon() {
        return diamondVipIcon;
    }

        @Override
    public String getEmojiUrl() {
        return mEmojiAttachment.emotionUrl;
    }

    @Override
    public int getItemType() {
        return CRoomShowMsgType.EMOJI;
    }

    @Override
    public List<String> getGameResultArray() {
        AppMethodBeat.i(19693);
        List<String> resultArray = mEmojiAttachment.getResultArray();
        AppMethodBeat.o(19693);
        return resultArray;
    }
}
