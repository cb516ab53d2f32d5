/*
 * Short names for the R.id view ids of the about-me screens. Most constants read the R.id field of
 * the same name. settingCell reads cell_view and followStatus reads menu_follow, so when renaming
 * a view id, check the right-hand side and not the constant's name.
 */
package app.res;

/**
 * View ids of the about-me screens (about us, settings, relations).
 */
public final class IdRes2 {
    public static final int cellAboutUsItem = R.id.cellAboutUsItem;
    public static final int dividerBottom8 = R.id.dividerBottom8;
    public static final int ivLogo = R.id.ivLogo;
    public static final int layoutAboutUs = R.id.layoutAboutUs;
    public static final int listViewAboutUs = R.id.listViewAboutUs;
    public static final int tvServiceNum = R.id.tvServiceNum;
    public static final int tvServiceTip = R.id.tvServiceTip;
    public static final int tvVersion = R.id.tvVersion;
    /**
     * listViewSetting and settingList read two distinct ids and must not be swapped.
     */
    public static final int listViewSetting = R.id.listViewSetting;
    public static final int loadingText = R.id.loadingText;
    /** The cell of a setting row (vh_setting_cell_view), found in the tapped row's view. */
    public static final int settingCell = R.id.cell_view;
    public static final int settingList = R.id.settingList;
    public static final int groupTitle = R.id.groupTitle;
    public static final int subTitle = R.id.subTitle;
    public static final int divider = R.id.divider;
    public static final int subTitleDivider = R.id.subTitleDivider;
    public static final int editAvatarImage = R.id.editAvatarImage;
    public static final int editAvatarProgress = R.id.editAvatarProgress;
    public static final int editAvatarStatus = R.id.editAvatarStatus;
    public static final int cellMale = R.id.cellMale;
    public static final int cellFemale = R.id.cellFemale;
    /**
     * From here down the constants keep R.id's snake_case names as they stand, while most of those
     * above use camelCase.
     */
    public static final int smart_recycler_view = R.id.smart_recycler_view;
    public static final int extra_text = R.id.extra_text;
    public static final int nickname_text = R.id.nickname_text;
    public static final int user_age = R.id.user_age;
    public static final int god_category = R.id.god_category;
    public static final int avatar = R.id.avatar;
    /**
     * remarkInput and nickname read ids of their own, not the nickname_text id above.
     */
    public static final int remarkInput = R.id.remarkInput;
    public static final int nickname = R.id.nickname;
    public static final int genderAge = R.id.genderAge;
    /** The follow button of a relation row; the follow list hears its clicks by this id. */
    public static final int followStatus = R.id.menu_follow;
}
