package ui.res;

/**
 * View ids of the ui dialogs.
 */
public final class ViewIds {
    public static final int loadingImage = R.id.remind_loading_image;
    public static final int remindText = R.id.remind_text;
}
