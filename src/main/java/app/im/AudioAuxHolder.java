package app.im;

/**
 * The fade pair the level-up layer opens and closes with.
 */
public final class AudioAuxHolder {
    public static final int enterAnim = android.R.anim.fade_in;
    public static final int exitAnim = android.R.anim.fade_out;
}
