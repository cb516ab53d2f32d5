package resourceid;

/**
 * Resource id constants.
 */
public final class LayoutIds {

    /**
     * Compile-time constant, inlined into callers; changing it needs them recompiled.
     */
    public static final int layoutMain = 2130903048;
}
