/*
 * Short names for the R.color ids of the nickname editor; each name reads the aboutme_ colour of
 * the same suffix.
 */
package app.res;

/**
 * Colours of the nickname editor.
 */
public final class ColorRes {
    public static final int text_primary = R.color.aboutme_text_primary;
    public static final int text_secondary = R.color.aboutme_text_secondary;
    public static final int text_warning = R.color.aboutme_text_warning;
    public static final int input_background = R.color.aboutme_input_background;
}
