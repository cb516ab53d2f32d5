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
}
