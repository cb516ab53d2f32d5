/*
 * Wraps a GameCardAttachment as a room message that is always shown, has fixed card display text
 * and reports item type 17 to the list.
 */
package com.zalvozo.songroom.im.message

import com.zalvozo.songroom.im.attachment.GameCardAttachment
import com.zalvozo.songroom.util.SpanUtils

class CRoomGameCardMessage : CRoomMessage {

    constructor(gameCardAttachment:GameCardAttachment){
        mNeedShow = true
        mAttachment = gameCardAttachment
        mShowContent = SpanUtils().append("昵称卡片").create()
    }


    override fun getItemType(): Int {
        return 17
    }


}
