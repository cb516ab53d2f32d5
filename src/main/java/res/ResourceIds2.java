package res;

/**
 * Strings of the media picker's limits, by the names the code uses.
 */
public final class ResourceIds2 {
    public static final int max_select_image_count = R.string.max_select_image_count;
    public static final int least_select_video_duration = R.string.least_select_video_duration;
    public static final int max_select_video_duration = R.string.max_select_video_duration;

    private ResourceIds2() {
    }
}
