package picker;

/**
 * Where a photo taken from the picker goes: the FileProvider authority its file is handed to the
 * camera through, and whether the file lies in the public pictures folder or the app's own.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
