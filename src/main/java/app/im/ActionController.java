package app.im;

/**
 * Sounds of incoming-message alerts (raw resources played by SoundVibrator).
 */
public final class ActionController {
    /** The default new-message tone. */
    public static final int defaultTone = R.raw.im_app_msg_tone;

    private ActionController() {
    }
}
