package app.im;

/**
 * Sounds the IM plays (raw resources): a red packet arriving in a team, and the end of a voice
 * message played through.
 */
public final class SoundType {
    public static final int RED_PACKET = R.raw.im_red_packet;
    public static final int playComplete = R.raw.im_play_complete;

    private SoundType() {
    }
}
