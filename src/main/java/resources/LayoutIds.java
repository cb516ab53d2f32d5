package resources;

/**
 * Layouts, by the names the code uses.
 */
public final class LayoutIds {
    public static final int activityVideoCrop = R.layout.activity_video_crop;
    public static final int itemVideoThumbnail = R.layout.item_video_thumbnail;

    private LayoutIds() {
    }
}
