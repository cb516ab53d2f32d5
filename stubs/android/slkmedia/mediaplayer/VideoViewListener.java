// Stand-in for the slkmedia player SDK (android.slkmedia.mediaplayer): the events a video view reports.
package android.slkmedia.mediaplayer;

public interface VideoViewListener {
    void onPrepared();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onCompletion();

    void onVideoSizeChanged(int width, int height);

    void OnSeekComplete();

    void onBufferingUpdate(int percent);
}
