package app.widget2;

/**
 * Drawables of the auth dialogs.
 */
public final class DrawableIds {
    public static final int dialogBackground = R.drawable.bg_slide_verification_dialog;

    private DrawableIds() {
    }
}
