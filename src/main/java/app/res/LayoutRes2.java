/*
 * Short names for the R.layout ids of the about-me screens; the first four keep the names of their
 * layouts.
 */
package app.res;

/**
 * Layouts of the about-me screens (about us, settings).
 */
public final class LayoutRes2 {
    public static final int activity_about_us = R.layout.activity_about_us;
    public static final int footer_about_us = R.layout.footer_about_us;
    public static final int header_about_us = R.layout.header_about_us;
    public static final int item_about_us = R.layout.item_about_us;
    /**
     * From here on, several constants differ from the layouts they read, which carry about_ or
     * aboutme_ prefixes. When tracing a layout, search by its R.layout name.
     */
    public static final int activitySetting = R.layout.about_activity_setting;
    public static final int dialogLoading = R.layout.about_dialog_loading;
    public static final int settingFragment = R.layout.about_fragment_setting;
    public static final int settingGroupItem = R.layout.about_item_setting_group;
    public static final int settingItem = R.layout.about_item_setting;
    public static final int editAvatarView = R.layout.aboutme_view_edit_avatar;
    public static final int activity_edit_gender = R.layout.activity_edit_gender;
    public static final int fragment_black_list = R.layout.fragment_black_list;
    public static final int item_black_list = R.layout.item_black_list;
    public static final int activityRemark = R.layout.aboutme_activity_remark;
    public static final int followUserItem = R.layout.about_item_follow_user;
}
