package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.GodSkillAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A skill card message.
 */
public class IMMessageGodSkill extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageGodSkill(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.GOD_SKILL.getType();
    }

    public GodSkillAttachment getGodSkillAttachment() {
        return attachment instanceof GodSkillAttachment ? (GodSkillAttachment) attachment : null;
    }
}
