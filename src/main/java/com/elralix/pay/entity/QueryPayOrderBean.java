package com.elralix.pay.entity;

import java.io.Serializable;

/** The server's status of a pay order: PAID once the money arrived. */
public class QueryPayOrderBean implements Serializable {
    public String payId;
    public String status;

    public boolean isSuccess() {
        return "PAID".equals(status);
    }
}
