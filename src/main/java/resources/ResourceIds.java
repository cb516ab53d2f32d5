package resources;

/**
 * View ids of the video crop screen, by the names the code uses.
 */
public final class ResourceIds {
    public static final int back = R.id.crop_back;
    public static final int next = R.id.crop_next;
    public static final int reset = R.id.crop_reset;
    public static final int thumbnail = R.id.thumbnail;
    public static final int videoTextureView = R.id.crop_video_view;

    private ResourceIds() {
    }
}
