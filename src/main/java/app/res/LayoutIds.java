package app.res;

/**
 * Layouts of the animated list pop-up (app.popup.AnimatedListPopup).
 */
public final class LayoutIds {
    public static final int popup_shader = R.layout.popup_shader;
}
