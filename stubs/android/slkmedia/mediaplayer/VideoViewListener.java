// Stand-in for the SLK media player SDK (android.slkmedia, not served): what a video view reports.
package android.slkmedia.mediaplayer;

public interface VideoViewListener {
    void onPrepared();
    void onError(int what, int extra);
    void onInfo(int what, int extra);
    void onCompletion();
    void onVideoSizeChanged(int width, int height);
    void onBufferingUpdate(int percent);
    void OnSeekComplete();
}
