package uikit;

/**
 * View tag keys. transientTag marks a view (Boolean true) that RecyclingViewAdapter must not put
 * back in its pool.
 */
public final class TagIds {
    public static final int transientTag = R.id.recycling_view_transient;

    private TagIds() {
    }
}
