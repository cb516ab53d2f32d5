/*
 * Short names for R.drawable ids; the two follow backgrounds use the about_ prefix rather than
 * aboutme_, so look up each id by its own R name.
 */
package app.res;

/**
 * Drawables of the about-me screens (settings).
 */
public final class DrawableRes2 {
    public static final int emptySetting = R.drawable.aboutme_empty_setting;
    public static final int avatar_placeholder = R.drawable.aboutme_avatar_placeholder;
    public static final int followBackground = R.drawable.about_follow_background;
    public static final int followedBackground = R.drawable.about_followed_background;
}
