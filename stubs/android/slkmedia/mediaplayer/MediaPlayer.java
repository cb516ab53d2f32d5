// Stand-in for the SLK media player SDK (android.slkmedia, not served): the player core's options,
// which a video view is set up with.
package android.slkmedia.mediaplayer;

public class MediaPlayer {
    public static class MediaPlayerOptions {
        /** 0: the view renders, 1: frames are handed out to an external renderer. */
        public int externalRenderMode;
        /** 1: software, 2: hardware decoding. */
        public int videoDecodeMode;
        public int mediaPlayerMode;
        public int recordMode;
        public boolean pauseInBackground = true;
        public boolean isUseNewPrivateMediaPlayerCore;
        public boolean isAccurateSeek;
        public boolean enableAsyncDNSResolver = true;
        public boolean isVideoOpaque = true;
    }
}
