package ui.res;

/**
 * Layouts of the ui dialogs.
 */
public final class LayoutIds {
    public static final int remindDialog = R.layout.remind_dialog;
}
