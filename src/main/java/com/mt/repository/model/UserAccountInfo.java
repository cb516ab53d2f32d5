package com.mt.repository.model;

import java.io.Serializable;

/**
 * The current user's account as UserManager keeps it: the balance last reported.
 */
public class UserAccountInfo implements Serializable {

    public String balanceAmount;

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
