package com.elralix.pay.entity;

import java.io.Serializable;

/** The UnionPay prepay order: its transaction number and mode ("00" production, "01" test). */
public class UnionPayItem implements Serializable {
    public String tn;
    public String mode;
}
