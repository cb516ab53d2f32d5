package com.bx.im.model;

import java.io.Serializable;

/**
 * The business part of an official-account message (OfficialMessageModel.businessData): the ids the
 * message list reports when a card is clicked.
 */
public class BusinessData implements Serializable {
    public String messageId;
    public String templateId;
    public String businessId;
    public String businessCode;
}
