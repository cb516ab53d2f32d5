/*
 * Maps string resource ids for several screens to the names their code uses. Field names often
 * drop the resource's prefix, so search by the resource name on the right when renaming.
 */
package res;

/**
 * Strings, by the names the code uses.
 */
public final class StringIds {
    /** PreviewBottomView's page counter: current / total. */
    public static final int previewCount = R.string.preview_bottom_count;
    public static final int emptyUrlTip = R.string.h5_empty_url_tip;
    public static final int defaultPositiveText = R.string.dialog_default_positive;
    public static final int back_icon = R.string.toolbar_back_icon;
    public static final int back_text = R.string.toolbar_back_text;

    /**
     * The login and verify strings share this block, but defaultFailReason reads a verify_
     * resource, not a login_ one.
     */
    public static final int menuForgotPassword = R.string.login_menu_forgot_password;
    public static final int titleResetPassword = R.string.login_title_reset_password;
    public static final int titleSetPassword = R.string.login_title_set_password;
    public static final int msgSameAsOldPassword = R.string.login_msg_same_as_old_password;
    public static final int msgPasswordMismatch = R.string.login_msg_password_mismatch;
    public static final int msgPasswordTooShort = R.string.login_msg_password_too_short;
    public static final int msgPageUnavailable = R.string.login_msg_page_unavailable;
    public static final int defaultFailReason = R.string.verify_default_fail_reason;

    /**
     * Named for the album grid, and a separate resource from the picker's max_select_image_count
     * in ResourceIds2.
     */
    public static final int maxSelectHint = R.string.lux_album_max_select_hint;

    /** The image picker's previews: the shared element's name, the done button's count. */
    public static final int transitionName = R.string.picker_preview_transition_name;
    public static final int selectedCountFormat = R.string.picker_selected_count_format;

    private StringIds() {
    }
    
    public static final int ageLimitMessage = R.string.select_date_age_limit;

    public static final int im_sticker_default_desc = R.string.im_core_sticker_default_desc;
    public static final int m_session_hint = R.string.im_core_session_hint;
    /**
     * A different resource from Strings.recharge_sla_prefix, so the two are edited separately;
     * pick the one for the screen at hand.
     */
    public static final int slaPrefix = R.string.h5_pay_sla_prefix;
}
