// Stand-in for the slkmedia edit engine (android.slkmedia.mediaeditengine): the video transcoder.
// The screens here only create and release it; no transcoding is asked of it.
package android.slkmedia.mediaeditengine;

import android.content.Context;

public class MediaTranscoderGL {
    private Context context;

    public MediaTranscoderGL(Context context) {
        this.context = context;
    }

    public void release() {
        context = null;
    }
}
