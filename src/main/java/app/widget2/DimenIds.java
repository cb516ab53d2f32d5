package app.widget2;

/**
 * Dimension resource ids of the auth dialogs.
 */
public final class DimenIds {
    public static final int dialogTextSize = R.dimen.dialog_text_size;
}
