/*
 * Gives the verification screens short names for their string resource ids. The names come in
 * success and failure pairs: passed* for a pass, failed* for a failure, plus the toolbar title and
 * the slide description prefix.
 */
package common;

/**
 * Strings of the verification screens (slide captcha, result), by the names the code uses.
 */
public final class AppStrings {
    public static final int toolbarTitle = R.string.verify_slide_title;
    public static final int slideDescPrefix = R.string.verify_desc;
    public static final int passedTitle = R.string.verify_result_success_title;
    public static final int failedTitle = R.string.verify_result_failed_title;
    public static final int passedDesc = R.string.verify_result_success_desc;
    public static final int failedDesc = R.string.verify_result_failed_desc;
    public static final int passedButton = R.string.verify_result_success_btn_text;
    public static final int failedButton = R.string.verify_result_failed_btn_text;

    private AppStrings() {
    }
}
