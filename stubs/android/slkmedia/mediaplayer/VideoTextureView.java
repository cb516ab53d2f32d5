// Stand-in for the slkmedia player SDK (android.slkmedia.mediaplayer): a video view, here on the
// platform's android.media.MediaPlayer drawing into this TextureView.
package android.slkmedia.mediaplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class VideoTextureView extends TextureView implements VideoViewInterface, TextureView.SurfaceTextureListener {
    private android.media.MediaPlayer player;
    private VideoViewListener listener;
    private String dataSource;
    private boolean looping;
    private float volume = 1f;
    private Surface surface;
    private MediaPlayer.MediaPlayerOptions options;
    private int scalingMode;

    public VideoTextureView(Context context) {
        this(context, null);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void initialize(MediaPlayer.MediaPlayerOptions options) {
        this.options = options;
    }

    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
    }

    public void setListener(VideoViewListener listener) {
        this.listener = listener;
    }

    /** @param type the source kind (3: a local file); the platform player takes any path */
    public void setDataSource(String path, int type) {
        dataSource = path;
    }

    public void prepareAsync() {
        prepare(-1, false);
    }

    public void prepareAsyncToPlay() {
        prepare(-1, true);
    }

    @Override
    public void prepareAsyncWithStartPos(int startPosMs) {
        prepare(startPosMs, true);
    }

    private void prepare(int startPos, boolean play) {
        releasePlayer();
        player = new android.media.MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (startPos > 0) {
                mp.seekTo(startPos);
            }
            if (play) {
                mp.start();
            }
            if (listener != null) {
                listener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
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
        player.setOnSeekCompleteListener(mp -> {
            if (listener != null) {
                listener.OnSeekComplete();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null) {
                listener.onVideoSizeChanged(width, height);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) {
                listener.onBufferingUpdate(percent);
            }
        });
        try {
            player.setDataSource(dataSource);
            player.setLooping(looping);
            player.setVolume(volume, volume);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(1, 0);
            }
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void stop(boolean blackDisplay) {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
        }
    }

    @Override
    public void release() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void seekTo(int msec) {
        if (player != null) {
            try {
                player.seekTo(msec);
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
    }

    @Override
    public void seekTo(int msec, boolean accurate) {
        seekTo(msec);
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
