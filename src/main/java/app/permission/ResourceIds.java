package app.permission;

/**
 * The int is inlined into callers at compile time, so recompile them after changing it.
 */
public final class ResourceIds {
    // Android resource id
    public static final int resId = 2131559105;
}
