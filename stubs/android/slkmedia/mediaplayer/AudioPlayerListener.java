// Stand-in for the SLK media player SDK (android.slkmedia, not served): what a player reports.
package android.slkmedia.mediaplayer;

public interface AudioPlayerListener {
    void onPrepared();
    void onError(int what, int extra);
    void onInfo(int what, int extra);
    void onCompletion();
    default void OnSeekComplete() {
    }
}
