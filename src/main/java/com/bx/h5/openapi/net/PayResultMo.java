package com.bx.h5.openapi.net;

import com.elralix.pay.entity.QQWalletPayItem;
import com.elralix.pay.entity.UnionPayItem;
import com.elralix.pay.entity.WxPackage;

import java.io.Serializable;

/**
 * The order the server placed for an H5 payment: its state ("PAID" once paid), the balance left
 * after a balance payment, and the prepay data of the pay app chosen.
 */
public class PayResultMo implements Serializable {
    public String state;
    public String orderNo;
    public String userBalance;
    public String alipayPrepay;
    public WxPackage weixinPrepay;
    public UnionPayItem unionPayPrepay;
    public QQWalletPayItem qqPayPrepay;
}
