package app.res;

/**
 * Colours of the about-me screens (settings).
 */
public final class ColorRes2 {
    public static final int logoutBackground = R.color.aboutme_logout_background;
    public static final int logoutTextColor = R.color.aboutme_logout_text;
}
