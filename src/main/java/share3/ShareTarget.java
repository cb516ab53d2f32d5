package share3;

/**
 * Marker type for share callbacks.
 */
public interface ShareTarget {
}
