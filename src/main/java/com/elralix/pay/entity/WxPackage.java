package com.elralix.pay.entity;

import java.io.Serializable;

/** The WeChat pay prepay order, as the WeChat SDK's PayReq takes it. */
public class WxPackage implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;
    public String sign;
}
