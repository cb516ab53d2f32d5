package res;

/**
 * Drawables, by the names the code uses.
 */
public final class ResDrawables {
    public static final int placeholder = R.drawable.h5_placeholder;

    private ResDrawables() {
    }
}
