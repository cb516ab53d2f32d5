/*
 * Maps the names the chat row code uses onto drawables from res.R. Some names share one resource:
 * msgBubbleIncoming with bubbleLeft, msgBubbleOutgoing with bubbleRight, and both file
 * backgrounds. Pointing one of these names at a new drawable leaves its twin on the old one.
 */
package app.res4;

import res.R;

/** Drawables of the customer-service chat screen and its message rows. */
public final class DrawableRes2 {
    public static final int msgBubbleIncoming = R.drawable.ysf_bubble_left;
    public static final int msgBubbleOutgoing = R.drawable.ysf_bubble_right;
    public static final int bubbleLeft = R.drawable.ysf_bubble_left;
    public static final int bubbleRight = R.drawable.ysf_bubble_right;
    public static final int fileBgIncoming = R.drawable.ysf_file_bg;
    public static final int fileBgOutgoing = R.drawable.ysf_file_bg;
    /**
     * The left and right audio animations follow the same incoming and outgoing split as the
     * bubbles.
     */
    public static final int audioAnimLeft = R.drawable.ysf_audio_left;
    public static final int audioAnimRight = R.drawable.ysf_audio_right;
    public static final int earphoneModeIcon = R.drawable.ysf_earphone_icon;
    public static final int speakerModeIcon = R.drawable.ysf_speaker_icon;
    public static final int voiceToTextError = R.drawable.ysf_voice_text_error;
    public static final int fileIcon = R.drawable.ysf_file_icon_default;

    private DrawableRes2() {
    }
}
