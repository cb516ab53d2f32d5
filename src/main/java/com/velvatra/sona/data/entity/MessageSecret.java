package com.velvatra.sona.data.entity;

/** The key room messages are encrypted with, when needDecrypt is set. */
public class MessageSecret {
    public String appId;
    public String secret;
    public boolean needDecrypt;
}
