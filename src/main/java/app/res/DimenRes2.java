package app.res;

/**
 * Dimensions of the about-me screens (settings).
 */
public final class DimenRes2 {
    public static final int logoutTextSize = R.dimen.aboutme_logout_text_size;
    public static final int arrowTextSize = R.dimen.aboutme_arrow_text_size;
}
