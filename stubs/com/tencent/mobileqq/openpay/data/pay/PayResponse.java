package com.tencent.mobileqq.openpay.data.pay;

import android.os.Bundle;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/* Stand-in for the QQ wallet open SDK: the QQ app's answer to a payment. */
public class PayResponse extends BaseResponse {
    public String transactionId;
    public String payTime;
    public String totalFee;
    public String callbackUrl;
    public String spData;
    public int payChannel;

    /** Whether QQ paid it through WeChat pay. */
    public boolean isPayByWeChat() {
        return payChannel == 1;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        transactionId = bundle.getString("_mqqpay_payresp_transactionid");
        payTime = bundle.getString("_mqqpay_payresp_paytime");
        totalFee = bundle.getString("_mqqpay_payresp_totalfee");
        callbackUrl = bundle.getString("_mqqpay_payresp_callbackurl");
        spData = bundle.getString("_mqqpay_payresp_spdata");
        payChannel = bundle.getInt("_mqqpay_payresp_paychanneltype", 0);
    }
}
