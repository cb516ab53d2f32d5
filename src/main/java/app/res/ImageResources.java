package app.res;

/**
 * Image dimensions, by the names the code uses.
 */
public final class ImageResources {
    /** Corner radius that makes a square image round. */
    public static final int circleResource = R.dimen.image_circle_radius;

    private ImageResources() {
    }
}
