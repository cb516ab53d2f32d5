package res;

/**
 * Theme attributes read from a view's XML (app.theme.StyleResolver): the app's own theme
 * attribute and the theme overlay of the design library.
 */
public final class Attrs {
    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.materialThemeOverlay;

    private Attrs() {
    }
}
