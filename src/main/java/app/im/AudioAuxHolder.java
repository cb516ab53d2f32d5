package app.im;

/**
 * The fade pair the level-up layer opens and closes with.
 */
public final class AudioAuxHolder {
    public static final int enterAnim = android.R.anim.fade_in;
    public static final int exitAnim = android.R.anim.fade_out;
    /** The pulse of the voice panel's wave while recording. */
    public static final int voiceWave = R.anim.im_voice_wave;
    /** The pop of an input-bar button when it becomes checked. */
    public static final int checkedAnim = R.anim.im_checked_anim;
}
