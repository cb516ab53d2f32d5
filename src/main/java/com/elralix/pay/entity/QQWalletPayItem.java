package com.elralix.pay.entity;

import java.io.Serializable;

/** The QQ wallet prepay order; callbackScheme is where QQ calls the app back. */
public class QQWalletPayItem implements Serializable {
    public String appId;
    public String bargainorId;
    public String tokenId;
    public String nonce;
    public String pubAcc;
    public String sig;
    public String sigType;
    public long timeStamp;
    public String callbackScheme;
}
