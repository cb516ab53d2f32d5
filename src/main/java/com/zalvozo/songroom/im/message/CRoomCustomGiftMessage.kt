/*
 * A reward message built entirely by the parent constructor from a RewardMsgAttachment, but
 * reported to the list as item type 18.
 */
package com.zalvozo.songroom.im.message

import com.zalvozo.songroom.im.attachment.RewardMsgAttachment

class CRoomCustomGiftMessage : CRoomRewardMessage {

    constructor(rewardMsgAttachment:RewardMsgAttachment):super(rewardMsgAttachment){

    }

    override fun getItemType(): Int {
        return 18
    }
}
