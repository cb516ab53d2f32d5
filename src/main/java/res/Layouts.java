/*
 * Names layout ids for the mine tab, profile editing, the wallet flow and the monthly income
 * pages. The wallet flow covers recharge with its success and payment-risk screens, the
 * transaction list and its row, and the container. The income pages cover the header, the
 * contributor row and the date picker.
 */
package res;

/**
 * Layout resources shared by several screens.
 */
public final class Layouts {
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int activityEditUserInfo = R.layout.activity_edit_user_info;
    public static final int activity_wallet = R.layout.activity_wallet;
    public static final int activityRechargeSuccess = R.layout.activity_recharge_success;
    public static final int activityPaymentRisk = R.layout.activity_payment_risk;
    public static final int fragment_recharge = R.layout.fragment_recharge;
    public static final int activityRecharge = R.layout.activity_recharge;
    public static final int activityTransactions = R.layout.activity_transactions;
    public static final int itemTransaction = R.layout.item_transaction;
    /**
     * This field resolves to wallet_activity_container; the field name drops the wallet prefix.
     */
    public static final int activity_container = R.layout.wallet_activity_container;
    public static final int godMonthIncomeFragment = R.layout.god_month_income_fragment;
    public static final int godIncomeHeader = R.layout.god_income_header;
    public static final int contributorItem = R.layout.god_contributor_item;
    public static final int datePickerDialog = R.layout.god_income_date_picker;
}
