/*
 * Carries a list of BotItem entries read from the JSON key "bot". getBotList hands back the held
 * list itself, not a copy, so changes to it affect this attachment.
 */
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;
import com.qiyukf.unicorn.protocol.attachment.template.BotItem;

import java.util.List;

@RequestType(type = 211)
public class BotListAttachment extends AttachmentBase {

    @JsonField(name = "bot")
    private List<BotItem> botList;

    public final List<BotItem> getBotList() {
        return botList;
    }

}
