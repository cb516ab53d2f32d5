package res;

/**
 * View ids of the shared widgets, by the names the code uses.
 */
public final class ResIds {
    public static final int loading_text = R.id.loading_text;
    public static final int loading_image = R.id.loading_image;

    private ResIds() {
    }
}
