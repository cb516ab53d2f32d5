package com.bx.h5.openapi.net;

import java.io.Serializable;

/** What an H5 page asks to be paid: the product's description and its price in coins. */
public class PayMessageMo implements Serializable {
    public String productDetail;
    public double payAmount;
}
