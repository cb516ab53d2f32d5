package com.velvatra.imservice.model;

import com.velvatra.imservice.IMessage;

/** Tells whether a received message withdraws an earlier one, and which. */
public interface IRollBackFilter {
    /** The withdrawal the message carries, or null for an ordinary message. */
    RollBackMsg checkIsRollBackMsg(IMessage message);
}
