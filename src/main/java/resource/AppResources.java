package resource;

/**
 * Strings of the toolbar back item (app.base.ToolbarUtilsKt).
 */
public final class AppResources {
    /** The back item's icon-font glyph. */
    public static final int iconRes = R.string.lux_toolbar_back_icon;
    /** The back item's text, also set as the toolbar title by setBxFont. */
    public static final int titleRes = R.string.lux_toolbar_back;
}
