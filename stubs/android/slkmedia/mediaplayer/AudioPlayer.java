// Stand-in for the slkmedia player SDK (android.slkmedia.mediaplayer): an audio player, here on
// the platform's android.media.MediaPlayer.
package android.slkmedia.mediaplayer;

public class AudioPlayer {
    private android.media.MediaPlayer player;
    private String dataSource;

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void prepareAsyncToPlay() {
        release();
        player = new android.media.MediaPlayer();
        player.setOnPreparedListener(android.media.MediaPlayer::start);
        try {
            player.setDataSource(dataSource);
            player.prepareAsync();
        } catch (Exception e) {
            release();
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
