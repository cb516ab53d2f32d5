package resources;

/**
 * Drawables, by the names the code uses.
 */
public final class DrawableIds {
    public static final int navigationBack = R.drawable.ic_toolbar_back;

    private DrawableIds() {
    }
}
