package app.resources;

/**
 * Styleable attributes of the shared widgets, by the names the code uses.
 */
public final class StyleableAttrs {
    public static final int[] StIconFontView = R.styleable.StIconFontView;
    public static final int StIconFontView_font = R.styleable.StIconFontView_font;

    private StyleableAttrs() {
    }
}
