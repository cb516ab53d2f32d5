package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * A system tip row: admin-sent text, or a report tip whose text is given.
 */
public class IMMessageSysTip extends IMMessageBase {
    public String tipContent;

    public IMMessageSysTip(IMessage message) {
        this(message, message == null ? null : message.getContent());
    }

    public IMMessageSysTip(IMessage message, String tipContent) {
        super(message);
        this.tipContent = tipContent;
    }

    @Override
    public int getItemType() {
        return IMMsgType.SYS_TIP.getType();
    }
}
