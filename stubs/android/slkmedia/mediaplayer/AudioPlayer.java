// Stand-in for the slkmedia player SDK (android.slkmedia.mediaplayer): an audio player, here on
// the platform's android.media.MediaPlayer.
package android.slkmedia.mediaplayer;

public class AudioPlayer {
    private android.media.MediaPlayer player;
    private String dataSource;
    private AudioPlayerListener listener;
    private boolean progressUpdate;

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void prepareAsyncToPlay() {
        release();
        player = new android.media.MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.onPrepared();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onInfo(what, extra);
            }
            return false;
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
        try {
            player.setDataSource(dataSource);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError(-1, 0);
            }
        }
    }

    /** Whether the player reports playback progress; the platform player answers it at any time. */
    public void setIsAudioProgressUpdate(boolean update) {
        progressUpdate = update;
    }

    /** The playing position in milliseconds; 0 before the first start and after release. */
    public int getCurrentPositionMs() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
