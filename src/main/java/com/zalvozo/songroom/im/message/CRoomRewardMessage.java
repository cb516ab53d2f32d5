/*
 * Builds a text-with-image chat item from a reward attachment. The sender uid, avatar and nickname
 * come from the attachment, TxtMsgPackager formats the text, and the gift image is sized to a 30
 * dp square.
 */
package com.zalvozo.songroom.im.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.im.attachment.RewardMsgAttachment;
import com.zalvozo.songroom.util.FormatUtils;

import app.text2.DensityUtils;

public class CRoomRewardMessage extends CRoomMessage {

    private RewardMsgAttachment mRewardMsgAttachment;

    public CRoomRewardMessage(RewardMsgAttachment rewardMsgAttachment) {
        AppMethodBeat.i(19724);
        mRewardMsgAttachment = rewardMsgAttachment;
        mNeedShow = true;
        mUid = mRewardMsgAttachment.uid;
        mAvatar = mRewardMsgAttachment.fromAvatar;
        mName = mRewardMsgAttachment.fromNickname;
        mShowContent = TxtMsgPackager.getTxtMsgContent(mRewardMsgAttachment);
        // The same pixel value is used for width and height, so the gift icon stays square at 30
        // dp on any screen density.
        int bounds = DensityUtils.dp2px(30.0F);
        mMsgImg = FormatUtils.formatterImageSize(rewardMsgAttachment.giftImg, bounds, bounds);
        AppMethodBeat.o(19724);
    }

    @Override
    public int getItemType() {
        return CRoomShowMsgType.TEXT_WITH_IMAGE;
    }

    public RewardMsgAttachment getRewardMsgAttachment() {
        return mRewardMsgAttachment;
    }
}
