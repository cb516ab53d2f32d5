/*
 * Immutable holder of a path and an optional label. The two-argument constructor leaves label
 * null.
 */
package picker;

public class StringPair {

    public final String path;
    public final String label;

    public StringPair(boolean isVideo, String path) {
        this(isVideo, path, null);
    }

    public StringPair(boolean isVideo, String path, String description) {
        this.path = path;
        this.label = description;
    }

}
