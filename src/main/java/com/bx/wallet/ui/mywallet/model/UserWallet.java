/*
 * Serializable data holder for a user's wallet figures: string amounts and balances, a coupon
 * count, icon URLs and a nested Scheme holding link targets for the balance, star and charm
 * entries. Several deprecated fields sit beside *Amount fields of similar names.
 */
package com.bx.wallet.ui.mywallet.model;

import java.io.Serializable;

public class UserWallet implements Serializable {

    @Deprecated
    public int diamondVipLevelV2;

    @Deprecated
    public String diamondVipNameV2;

    public String diamondAmount;

    @Deprecated
    public String diamondBalance;

    /**
     * 收入余额
     */
    public String incomeAmount;

    @Deprecated
    public String incomeBalance;

    @Deprecated
    public String cashBalance;

    public int couponNum;

    public String iconUrl;

    public String diamondIconUrl;

    public String starDiamondIconUrl;

    public String charmAmount;

    @Deprecated
    public String charmBalance;

    public String starAmount;

    public String balanceAmount;

    public String starDiamondAmount;

    /**
     * 奖励收入
     */
    @Deprecated
    public String rewardIncomeAmount;

    @Deprecated
    public long starDiamondBalance;

    @Deprecated
    public String diamondDoc;

    @Deprecated
    public String charmDoc;

    public Scheme scheme;

    /**
     * Scheme is Serializable as well, because a serialized UserWallet with a non-null scheme field
     * needs it to be.
     */
    public static class Scheme implements Serializable {

        public String balanceScheme;

        public String starScheme;

        /**
         * 魅力值的跳转页
         */
        public String charmScheme;
    }
}
