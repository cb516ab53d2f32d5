package app.res;

/**
 * Drawables of the about-me screens (settings).
 */
public final class DrawableRes2 {
    public static final int emptySetting = R.drawable.aboutme_empty_setting;
}
