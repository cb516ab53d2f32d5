// Stand-in for the slkmedia player SDK (android.slkmedia.mediaplayer): the player options a video view is set up with.
package android.slkmedia.mediaplayer;

public class MediaPlayer {
    public static class MediaPlayerOptions {
        public int externalRenderMode;
        public int videoDecodeMode;
        public int mediaPlayerMode;
        public boolean pauseInBackground = true;
        public boolean isUseNewPrivateMediaPlayerCore;
        public int recordMode;
        public boolean isAccurateSeek;
        public boolean enableAsyncDNSResolver = true;
        public boolean isVideoOpaque = true;
    }
}
