package colorres;

/**
 * Colours of the scaling tab title (UniverPagerTitleView), by the names the code uses.
 */
public final class ColorIds {
    public static final int titleNormal = R.color.univer_tab_title_normal;
    public static final int titleSelected = R.color.univer_tab_title_selected;
    /** The rounded background behind a title, and its badge dot. */
    public static final int tabBackground = R.color.univer_tab_background;

    private ColorIds() {
    }
}
