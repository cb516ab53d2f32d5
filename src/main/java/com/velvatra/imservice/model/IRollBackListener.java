package com.velvatra.imservice.model;

import com.velvatra.imservice.IMessage;

/** Told when a message was withdrawn: the id of the withdrawn message and the message telling it. */
public interface IRollBackListener {
    void onMsgRollBack(String msgId, IMessage message);
}
