package com.velvatra.imservice.sdk;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.ContactUser;

import java.io.Serializable;

/**
 * One conversation of the session list: the peer or team (contactId), its last message, unread
 * count, pin state and the set (folder) it belongs to.
 */
public interface RecentContact extends Serializable {
    String getContactId();

    SessionTypeEnum getSessionType();

    int getContactSetType();

    String getRecentMessageId();

    IMessage getLastMessage();

    String getFromAccount();

    String getFromNick();

    String getContent();

    MsgAttachment getAttachment();

    MsgStatusEnum getMsgStatus();

    long getTime();

    int getUnreadCount();

    boolean isTop();

    /** The team @-message record as JSON, or null. */
    String getTeamAtMsg();

    /** The peer's (or team's) name and avatar. */
    ContactUser getUser();
}
