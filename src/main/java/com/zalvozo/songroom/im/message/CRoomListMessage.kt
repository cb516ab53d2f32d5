/*
 * Room list message reported as item type 19. The no-argument constructor sets only placeholder
 * display text. The attachment constructor also marks the message shown and copies subContent and
 * content from the attachment.
 */
package com.zalvozo.songroom.im.message

import android.text.SpannableStringBuilder

import com.zalvozo.songroom.im.attachment.RoomListAttachment

class CRoomListMessage : CRoomMessage{
    constructor(){
        mShowContent = SpannableStringBuilder("CRoomListMessage")
    }
    /**
     * Both fields stay null unless the attachment constructor copied them.
     */
    var subContent: String?=null
    var content:String?=null

    constructor(attachment: RoomListAttachment){
        mShowContent = SpannableStringBuilder("CRoomListMessage")
        mNeedShow = true
        this.mAttachment = attachment
        this.subContent = attachment.subContent
        this.content = attachment.content
    }

    override fun getItemType(): Int {
        return 19
    }
}
