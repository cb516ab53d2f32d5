/*
 * Holds one drawable resource id, copied from R once when the class loads.
 */
package app.resid;

public final class DrawableResIds {

    public static final int drawableResId;

    static {
        drawableResId = R.drawable.ic_share_media_video;
    }
}
