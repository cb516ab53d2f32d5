package res;

/**
 * Strings of the media picker's limits, by the names the code uses.
 */
public final class ResourceIds2 {
    public static final int max_select_image_count = R.string.max_select_image_count;
    public static final int least_select_video_duration = R.string.least_select_video_duration;
    public static final int max_select_video_duration = R.string.max_select_video_duration;
    /** The image picker's folder of all pictures / all videos. */
    public static final int allImagesFolderName = R.string.picker_all_images_folder;
    public static final int allVideosFolderName = R.string.picker_all_videos_folder;

    private ResourceIds2() {
    }
}
