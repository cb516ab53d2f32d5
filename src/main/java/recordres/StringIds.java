package recordres;

/**
 * Strings of the H5 recorder (app.audio3.RecordBridge), by the names it uses.
 */
public final class StringIds {
    /** Shown when the user refuses the microphone. */
    public static final int audio_no_permission = R.string.h5_audio_no_permission;

    private StringIds() {
    }
}
