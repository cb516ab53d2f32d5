/*
 * Serializable withdrawal request holding bank details, cash amount, status and approval fields,
 * all as strings. Its serialVersionUID is the int literal 1 widened to long.
 */
package com.mt.repository.model.wywk;

import java.io.Serializable;

public class WithdrawModel implements Serializable {
    private static final long serialVersionUID = 1;

    public String id;
    public String user_id;
    public String bank_name;
    public String bank_city;
    public String bank_card_no;
    public String bank_username;
    public String memo;
    public String cash;
    public String status;
    public String create_time;
    public String approve_user;
    public String approve_time;
    public String approve_result;
    public String expect_pay_time;
}
