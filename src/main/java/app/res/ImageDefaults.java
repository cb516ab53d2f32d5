package app.res;

/**
 * Drawables shown while an image loads, by the names the code uses.
 */
public final class ImageDefaults {
    public static final int placeholder = R.drawable.image_placeholder;
    public static final int circlePlaceholder = R.drawable.image_placeholder_circle;

    private ImageDefaults() {
    }
}
