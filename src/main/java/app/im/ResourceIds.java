package app.im;

/**
 * Strings of the message notifications.
 */
public final class ResourceIds {
    /** Put before the preview of a group red packet. */
    public static final int redPacketPrefix = R.string.im_app_red_packet_prefix;

    private ResourceIds() {
    }
}
