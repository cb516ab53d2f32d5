/*
 * Maps the Java names the pop-up code uses onto view ids in the pop-up layouts. R has no import
 * here, so it resolves to the R class of this same package.
 */
package app.res3;

/**
 * View ids of the common pop-up layouts.
 */
public final class ViewIds {
    /**
     * These are the agreement dialog's views: the web view, title, progress bar and the two
     * buttons. Their Java names drop the agreement_ prefix of the resource names.
     */
    public static final int webView = R.id.agreement_web_view;
    public static final int titleText = R.id.agreement_title;
    public static final int progressBar = R.id.agreement_progress;
    public static final int negativeButton = R.id.agreement_negative;
    public static final int positiveButton = R.id.agreement_positive;
    public static final int popupImage = R.id.popup_image;
    public static final int bottomClose = R.id.popup_bottom_close;
    /**
     * From iv_close on, the Java names repeat the resource names as they stand, so renaming an id
     * in a layout means renaming it here too.
     */
    public static final int iv_close = R.id.iv_close;
    public static final int iv_bg = R.id.iv_bg;
    public static final int iv_title = R.id.iv_title;
    public static final int tv_title = R.id.tv_title;
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_center = R.id.tv_center;
    public static final int tv_number = R.id.tv_number;
    public static final int tv_btn = R.id.tv_btn;
    /**
     * In the teenager prompt the Java names differ from the resource names; for example, desc maps
     * to teenager_desc.
     */
    public static final int desc = R.id.teenager_desc;
    public static final int iv_img = R.id.teenager_img;
    public static final int btn_confirm = R.id.teenager_confirm;
    public static final int tv_close = R.id.teenager_close;
}
