package app.res3;

/**
 * Strings of the common pop-ups.
 */
public final class StringIds {
    /** The teenager prompt's text when the popup brings none. */
    public static final int defaultDesc = R.string.teenager_dialog_default_desc;
}
