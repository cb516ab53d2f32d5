/*
 * Short names for the R.color ids of the about-me screens; several of the names differ from the R
 * field they read.
 */
package app.res;

/**
 * Colours of the about-me screens (settings).
 */
public final class ColorRes2 {
    public static final int logoutBackground = R.color.aboutme_logout_background;
    public static final int logoutTextColor = R.color.aboutme_logout_text;
    public static final int arrowColor = R.color.aboutme_arrow_color;
    public static final int tagTextColor = R.color.aboutme_tag_text;
    public static final int tagBackground = R.color.aboutme_tag_background;
    /**
     * The save colours come as an active and inactive pair, and the follow colours as the pair
     * followText and followedText.
     */
    public static final int save_active = R.color.aboutme_save_active;
    public static final int save_inactive = R.color.aboutme_save_inactive;
    public static final int followText = R.color.aboutme_follow_text;
    public static final int followedText = R.color.aboutme_followed_text;
}
