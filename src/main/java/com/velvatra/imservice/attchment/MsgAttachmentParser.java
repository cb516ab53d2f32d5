package com.velvatra.imservice.attchment;

import com.velvatra.imservice.IMessage;

import java.io.Serializable;

/**
 * Parses the attachment JSON of the messages it accepts; filter tells whether it takes a message.
 */
public interface MsgAttachmentParser extends Serializable {
    boolean filter(IMessage message);

    MsgAttachment parse(String content);
}
