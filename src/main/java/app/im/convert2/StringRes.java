package app.im.convert2;

import app.im.R;

/**
 * Preview texts of messages without text of their own, in session lists and notifications.
 */
public final class StringRes {
    public static final int MESSAGE = R.string.im_app_preview_message;
    public static final int LOCATION = R.string.im_app_preview_location;
    public static final int AUDIO = R.string.im_app_preview_audio;
    public static final int IMAGE = R.string.im_app_preview_image;

    private StringRes() {
    }
}
