/*
 * Short names for the R.string ids of the about-me screens. Most read an aboutme_ string whose
 * suffix matches. The exceptions are noted below, so find a string by the right-hand side.
 */
package app.res;

/**
 * Strings of the about-me screens (about us, settings).
 */
public final class StringRes2 {
    /**
     * about_us and aboutUs below both read R.string.aboutme_about_us, so the two names give the
     * same text.
     */
    public static final int about_us = R.string.aboutme_about_us;
    public static final int about_us_version = R.string.aboutme_about_us_version;
    public static final int call_phone_failed = R.string.aboutme_call_phone_failed;
    public static final int cancel = R.string.aboutme_cancel;
    public static final int confirm = R.string.aboutme_confirm;
    public static final int aboutUs = R.string.aboutme_about_us;
    public static final int cacheCalculating = R.string.aboutme_cache_calculating;
    public static final int clearCacheConfirm = R.string.aboutme_clear_cache_confirm;
    public static final int clearingCache = R.string.aboutme_clearing_cache;
    public static final int h5Page = R.string.aboutme_h5_page;
    public static final int help = R.string.aboutme_help;
    public static final int logoutConfirm = R.string.aboutme_logout_confirm;
    public static final int messageNotify = R.string.aboutme_message_notify;
    public static final int netDiagnose = R.string.aboutme_net_diagnose;
    public static final int privacy = R.string.aboutme_privacy;
    public static final int settingTitle = R.string.aboutme_setting_title;
    public static final int teenMode = R.string.aboutme_teen_mode;
    /**
     * versionFormat is a separate string from about_us_version, even though both concern the
     * version line.
     */
    public static final int versionFormat = R.string.aboutme_version_format;
    /** The mark of the chosen row of a single-choice group. */
    public static final int arrowText = R.string.aboutme_selected;
    public static final int avatarUnderReview = R.string.aboutme_avatar_under_review;
    /**
     * Unlike its neighbours, this reads avatar_upload_failed, which has no aboutme_ prefix.
     */
    public static final int avatarUploadFailed = R.string.avatar_upload_failed;
    /**
     * underReview and avatarUnderReview read different strings.
     */
    public static final int underReview = R.string.aboutme_under_review;
    public static final int edit_gender = R.string.aboutme_edit_gender;
    public static final int save = R.string.aboutme_save;
    public static final int remove_black_list_success = R.string.aboutme_remove_black_list_success;
    public static final int remarkTitle = R.string.aboutme_remark_title;
    public static final int remarkSaved = R.string.aboutme_remark_saved;
}
