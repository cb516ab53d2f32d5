/*
 * Maps names onto colour ids. With no import, R is the R class of this same package.
 */
package app.resource.ids;

/**
 * Colours of the bxui widgets.
 */
public final class ColorIds {
    public static final int gender_one_text = R.color.bx_gender_one_text;
    public static final int gender_other_text = R.color.bx_gender_other_text;
    public static final int itemBackground = R.color.bx_loop_item_background;
}
