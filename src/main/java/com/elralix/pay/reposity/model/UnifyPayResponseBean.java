package com.elralix.pay.reposity.model;

import java.io.Serializable;

/** The server's status of a unified payment (order number and payment number): paid or not. */
public class UnifyPayResponseBean implements Serializable {
    public String orderNo;
    public String payNo;
    public boolean paySuccess;

    public boolean hasPaySuccess() {
        return paySuccess;
    }
}
