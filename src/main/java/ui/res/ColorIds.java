package ui.res;

/**
 * Colours of the ui dialogs.
 */
public final class ColorIds {
    public static final int dialogBackground = R.color.remind_dialog_background;
}
