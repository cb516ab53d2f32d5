package res;

/**
 * View id resources shared by several screens.
 */
public final class Ids {
    public static final int llUserInfo = R.id.llUserInfo;
    public static final int tvSetting = R.id.tvSetting;
    public static final int viewFans = R.id.viewFans;
    public static final int viewFollow = R.id.viewFollow;
    public static final int viewWallet = R.id.viewWallet;
    public static final int avatarView = R.id.avatarView;
    public static final int tvNickname = R.id.tvNickname;
    public static final int tvShowNumber = R.id.tvShowNumber;
    public static final int cellNickname = R.id.cellNickname;
    public static final int cellGender = R.id.cellGender;
    public static final int banner_layout = R.id.banner_layout;
    public static final int banner_title = R.id.banner_title;
    public static final int recycler_view = R.id.recycler_view;
    public static final int tvRechargeDesc = R.id.tvRechargeDesc;
    public static final int tvRechargeAmount = R.id.tvRechargeAmount;
    public static final int tvRebate = R.id.tvRebate;
    public static final int divider = R.id.divider;
    public static final int backButton = R.id.backButton;
    public static final int tvRiskConfirm = R.id.tvRiskConfirm;
    public static final int cLBanner = R.id.cLBanner;
    public static final int eTCustomRecharge = R.id.eTCustomRecharge;
    public static final int fLCustomRechargeLayout = R.id.fLCustomRechargeLayout;
    public static final int iconNobleBalanceTips = R.id.iconNobleBalanceTips;
    public static final int jRTVRechargeNotice = R.id.jRTVRechargeNotice;
    public static final int ll_recharge_container = R.id.ll_recharge_container;
    public static final int nobleBalanceViewGroup = R.id.nobleBalanceViewGroup;
    public static final int luxBannerRecharge = R.id.luxBannerRecharge;
    public static final int tVPay = R.id.tVPay;
    public static final int buxToolbarRecharge = R.id.buxToolbarRecharge;
    public static final int nestedScrollView = R.id.nestedScrollView;
    public static final int rVNotice = R.id.rVNotice;
    public static final int rVPayWay = R.id.rVPayWay;
    public static final int rVRechargeMoney = R.id.rVRechargeMoney;
    public static final int tVBalance = R.id.tVBalance;
    public static final int tVBalanceType = R.id.tVBalanceType;
    public static final int tVConvertRate = R.id.tVConvertRate;
    public static final int tVDisableNotice = R.id.tVDisableNotice;
    public static final int tVRechargeTa = R.id.tVRechargeTa;
    public static final int tVSelectRechargeType = R.id.tVSelectRechargeType;
    public static final int tvNobleBalance = R.id.tvNobleBalance;
    public static final int tvNobleBalanceTxt = R.id.tvNobleBalanceTxt;
    public static final int tvPayChannelTitle = R.id.tvPayChannelTitle;
    public static final int tvRechargeTaClear = R.id.tvRechargeTaClear;
    public static final int tv_recharge_ta_account_nickname = R.id.tv_recharge_ta_account_nickname;
    public static final int recharge_ta_container = R.id.recharge_ta_container;
    public static final int ivRechargeTaAvatar = R.id.ivRechargeTaAvatar;
    public static final int tVCustomRechargeMoney = R.id.tVCustomRechargeMoney;
    public static final int tVDiffAmount = R.id.tVDiffAmount;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int recycleView = R.id.recycleView;
    public static final int toolbar = R.id.toolbar;
    public static final int tvAmount = R.id.tvAmount;
    public static final int tvMemo = R.id.tvMemo;
    public static final int tvTime = R.id.tvTime;
}
