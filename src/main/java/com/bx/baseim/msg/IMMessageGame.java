package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.GameAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A game message.
 */
public class IMMessageGame extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageGame(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.GAME.getType();
    }

    public GameAttachment getGameAttachment() {
        return attachment instanceof GameAttachment ? (GameAttachment) attachment : null;
    }
}
