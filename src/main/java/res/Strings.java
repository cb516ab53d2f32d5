/*
 * Collects string resource ids for the profile, share, wallet, recharge, transaction and income
 * screens under one holder, each field copying its R.string value.
 */
package res;

/**
 * String resource ids shared by several screens.
 */
public final class Strings {
    /**
     * Field names here mostly follow the resource names, but several drop a prefix, so look up the
     * resource name on the right when renaming.
     */
    public static final int invalidRouteFormat = R.string.invalid_route_format;
    public static final int editInfoTitle = R.string.edit_info_title;
    public static final int selectFromAlbum = R.string.select_from_album;
    public static final int avatarUploadFailed = R.string.avatar_upload_failed;
    public static final int dialogConfirm = R.string.dialog_confirm;
    public static final int genderNotEditable = R.string.gender_not_editable;
    public static final int genderMale = R.string.gender_male;
    public static final int genderFemale = R.string.gender_female;
    /**
     * These five drop the share_ prefix of their resources.
     */
    public static final int qqZone = R.string.share_qq_zone;
    public static final int qqFriends = R.string.share_qq_friends;
    public static final int wechatFriends = R.string.share_wechat_friends;
    public static final int wechatMoment = R.string.share_wechat_moment;
    public static final int appFriends = R.string.share_app_friends;
    /**
     * my_wallet and the recharge_ fields keep their resource's own name, unlike their neighbours.
     */
    public static final int my_wallet = R.string.my_wallet;
    public static final int rechargeSuccess = R.string.recharge_success;
    public static final int rechargeSuccessSelf = R.string.recharge_success_self;
    public static final int rechargeSuccessOther = R.string.recharge_success_other;
    public static final int paymentRiskTitle = R.string.payment_risk_title;
    public static final int paymentRiskRefused = R.string.payment_risk_refused;
    public static final int recharge_title = R.string.recharge_title;
    public static final int recharge_bill = R.string.recharge_bill;
    public static final int recharge_pay = R.string.recharge_pay;
    public static final int recharge_select_amount = R.string.recharge_select_amount;
    public static final int recharge_select_pay_channel = R.string.recharge_select_pay_channel;
    /**
     * A different resource from StringIds.slaPrefix, which points at h5_pay_sla_prefix, so
     * changing one leaves the other as it was.
     */
    public static final int recharge_sla_prefix = R.string.recharge_sla_prefix;
    public static final int recharge_exit_message = R.string.recharge_exit_message;
    public static final int recharge_exit_confirm = R.string.recharge_exit_confirm;
    /**
     * defaultTitle, incomeTitle, balanceTitle and filterAll come from transactions_ resources, a
     * prefix their field names leave out.
     */
    public static final int defaultTitle = R.string.transactions_default_title;
    public static final int incomeTitle = R.string.transactions_income_title;
    public static final int balanceTitle = R.string.transactions_balance_title;
    public static final int filterAll = R.string.transactions_filter_all;
    /**
     * The next seven come from god_income_ resources; contributionAmount, for one, reads
     * god_income_amount.
     */
    public static final int godMonthIncomeTitle = R.string.god_income_title;
    public static final int currentMonth = R.string.god_income_current_month;
    public static final int noMoreContributors = R.string.god_income_no_more;
    public static final int contributionAmount = R.string.god_income_amount;
    public static final int incomeThisMonth = R.string.god_income_this_month;
    public static final int incomeOfMonth = R.string.god_income_of_month;
    public static final int incomePlaceholder = R.string.god_income_placeholder;
    /**
     * Its resource is wallet_pay_failed, not a recharge_ string.
     */
    public static final int pay_failed = R.string.wallet_pay_failed;
}
