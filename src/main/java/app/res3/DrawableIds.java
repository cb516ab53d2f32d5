package app.res3;

/**
 * Drawables of the common pop-ups.
 */
public final class DrawableIds {
    /** The teenager prompt's image when the popup brings none. */
    public static final int placeholder = R.drawable.teenager_dialog_placeholder;
}
