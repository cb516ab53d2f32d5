package app.im.convert2;

import app.im.R;

/**
 * Drawables of the location helpers, by the names the code uses.
 */
final class AudioAuxHolder {
    static final int LOCATION_ICON = R.drawable.im_ic_my_location;

    private AudioAuxHolder() {
    }
}
