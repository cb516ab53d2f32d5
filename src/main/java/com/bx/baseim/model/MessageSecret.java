package com.bx.baseim.model;

/**
 * The IM login secret the server hands out; when needDecrypt is set it is Base64 with a key,
 * made from appId, accId and uid, mixed in.
 */
public class MessageSecret {
    public int appId;
    public String secret;
    public boolean needDecrypt;
}
