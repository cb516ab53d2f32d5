// Stand-in for the slkmedia player SDK (android.slkmedia.mediaplayer): what a player delegate drives on a video view.
package android.slkmedia.mediaplayer;

public interface VideoViewInterface {
    void start();

    void pause();

    void stop(boolean blackDisplay);

    void release();

    void seekTo(int msec);

    void seekTo(int msec, boolean accurate);

    void prepareAsyncWithStartPos(int startPosMs);

    void setLooping(boolean looping);

    boolean isPlaying();

    int getCurrentPosition();
}
