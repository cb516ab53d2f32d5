/*
 * Names the view ids used inside the shared empty, loading and tip layouts, each field matching
 * its resource name.
 */
package resourceid;

/**
 * View ids of the shared state views.
 */
public final class IdRes2 {
    public static final int stateImage = R.id.stateImage;
    public static final int stateText = R.id.stateText;
    public static final int emptyContainer = R.id.emptyContainer;
    public static final int loadingContainer = R.id.loadingContainer;
    public static final int tipMessage = R.id.tipMessage;
}
