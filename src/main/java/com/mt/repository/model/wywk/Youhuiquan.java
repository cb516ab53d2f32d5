/*
 * Deprecated serializable coupon record. Amounts, limits, expiry and status are strings; only
 * canUse is a boolean, and it starts false until code sets it.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

/**
 * 优惠券
 */
@Deprecated
public class Youhuiquan implements Serializable {
    private static final long serialVersionUID = 1;

    public String id;
    public boolean canUse = false; //是否可选中
    public String coupon_id;
    public String coupon_code;
    public String coupon_type;
    public String drink_name;
    public String money; //金额
    public String give_money; //赠送金额或虚拟币数量
    public String end_time; //到期时间
    public String status;

    /**
     * The limit fields hold the coupon's restrictions as raw strings, so callers parse them before
     * comparing against an order.
     */
    public String limit_money; //满金额限制
    public String limit_cat_id; //限制的项目id
    public String limit_merchant; //限制的商家id
    public String coupon_name; //优惠券名称

    public String coupon_des; //红包描述

    public String limit_city_name; //所在城市
    public String limit_is_online;

    public String cat_icon;
}
