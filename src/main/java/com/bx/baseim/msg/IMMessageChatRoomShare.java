package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.ChatRoomShareAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A shared voice room.
 */
public class IMMessageChatRoomShare extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageChatRoomShare(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.CHAT_ROOM_SHARE.getType();
    }

    public ChatRoomShareAttachment getChatRoomAttachment() {
        return attachment instanceof ChatRoomShareAttachment ? (ChatRoomShareAttachment) attachment : null;
    }
}
