/*
 * Holds the data for one payment. Each Builder setter writes straight into a single model that the
 * builder creates with itself. build returns that same object rather than a copy, so setter calls
 * after build still change it, and a second build returns the same model. Nothing checks that the
 * prepay filled in matches payChannel; a field that is never set stays null, or false for isOrder.
 */
package com.elralix.pay.entity;

import java.io.Serializable;

/**
 * One payment to make: the channel (payChannel "WEIXIN", "ALIPAY", "QQ", "UNION"...) with its
 * prepay order, and what identifies it to the server for the status check: an order (isOrder,
 * payId) or a unified payment (orderNo, payNo).
 */
public class PayRequestModel implements Serializable {
    public String payChannel;
    public String alipayPrepay;
    public WxPackage weixinPrepay;
    public UnionPayItem unionPrepay;
    public QQWalletPayItem qqWalletPayItem;
    public String orderNo;
    public String payNo;
    public String payId;
    /**
     * When this stays false, as built by default, orderNo and payNo identify the payment instead
     * of payId.
     */
    public boolean isOrder;

    public static class Builder {
        /**
         * The model is created once with the builder, so each builder stands for exactly one
         * payment.
         */
        private final PayRequestModel model = new PayRequestModel();

        public Builder setPayChannel(String payChannel) {
            model.payChannel = payChannel;
            return this;
        }

        public Builder setAlipayPrepay(String alipayPrepay) {
            model.alipayPrepay = alipayPrepay;
            return this;
        }

        public Builder setWeixinPrepay(WxPackage weixinPrepay) {
            model.weixinPrepay = weixinPrepay;
            return this;
        }

        public Builder setUnionPrepay(UnionPayItem unionPrepay) {
            model.unionPrepay = unionPrepay;
            return this;
        }

        public Builder setQQWalletPayItem(QQWalletPayItem item) {
            model.qqWalletPayItem = item;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            model.orderNo = orderNo;
            return this;
        }

        public Builder setPayNo(String payNo) {
            model.payNo = payNo;
            return this;
        }

        public Builder setPayId(String payId) {
            model.payId = payId;
            return this;
        }

        public Builder setOrder(boolean isOrder) {
            model.isOrder = isOrder;
            return this;
        }

        /**
         * No field is required: build succeeds even when nothing was set.
         */
        public PayRequestModel build() {
            return model;
        }
    }
}
