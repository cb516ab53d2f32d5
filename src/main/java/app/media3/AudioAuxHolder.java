package app.media3;

/**
 * Strings of the media helpers' notices, by the names the code uses.
 */
final class AudioAuxHolder {
    static final int confirmDialogMessage = R.string.media_busy_message;
    static final int confirmDialogButton = R.string.media_busy_confirm;

    private AudioAuxHolder() {
    }
}
