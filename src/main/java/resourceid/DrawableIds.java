package resourceid;

/**
 * Resource id constants.
 */
public final class DrawableIds {

    /**
     * Compile-time constant, inlined into callers; changing it needs them recompiled.
     */
    public static final int drawableIcon = 2131427336;
}
