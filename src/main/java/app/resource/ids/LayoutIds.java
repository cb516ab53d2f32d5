package app.resource.ids;

/**
 * Layouts of the bxui widgets and dialogs.
 */
public final class LayoutIds {
    public static final int bx_dialog = R.layout.bx_dialog;
    public static final int gender_age_view = R.layout.bx_gender_age_view;
    public static final int slideHintLayout = R.layout.slide_hint_layout;
}
