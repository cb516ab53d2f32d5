package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

/* Stand-in for the QQ wallet open SDK: a payment request for the QQ app. */
public class PayApi extends BaseApi {
    public String tokenId;
    public String pubAcc;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    @Override
    public boolean checkParams() {
        return appId != null && tokenId != null && bargainorId != null && sig != null && nonce != null;
    }
}
