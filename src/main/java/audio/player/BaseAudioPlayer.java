/*
 * Plays audio messages one at a time through a MediaPlayerWrapper and tells registered
 * AudioStateListeners when each one starts and stops. play() makes a new wrapper for each message
 * and binds a PlayerListener to it. It then posts progressRunnable to seek to the start position
 * after a delay. state goes from 0 to 1 in play() and from 1 to 2 when the wrapper reports
 * onPrepared. Completion, interrupt and error release the wrapper and notify stop, and completion
 * also plays a bundled sound through a plain MediaPlayer. A seek requested before preparation is
 * held in seekPending/seekPosition until onPrepared applies it.
 */
package audio.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;
import app.media.MediaPlayerWrapper;
import app.media.PlaybackListener;
import app.res4.StyleIds;

/**
 * 音频播放器
 */
public abstract class BaseAudioPlayer<T> {
    public Context context;

    // 0: 空闲, 1: 已开始播放等待准备, 2: 已准备
    public int state;
    /**
     * The last requested position. progressRunnable seeks to it when it runs, and restart/resume
     * compare against it.
     */
    public int position;
    /**
     * Changed only by play() when needSeek is true; resume() seeks back to it.
     */
    public int lastPosition;

    /**
     * Guarded by synchronizing on the list itself, so add, remove and notify never overlap.
     */
    public final List<AudioStateListener> listeners = new ArrayList<>();

    public boolean seekPending = false;
    public long seekPosition;

    public AudioMessage currentMessage;
    public MediaPlayer mediaPlayer = null;
    public boolean ready = false;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so construct this
     * player on a thread that has a Looper.
     */
    public Handler handler = new Handler();
    public MediaPlayerWrapper player;
    // 播放器信号监听
    public PlayerListener playerListener = null;

    public BaseAudioPlayer(Context context) {
        this.context = context;
        ready = true;
    }

    /**
     * Reads position when it runs, not when it is posted, so a seekTo() between play() and the
     * delay changes where it lands.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(87371);
            if (player == null) {
                Logger2.error("AudioRecorder", "playRunnable run when currentAudioPlayer == null");
            } else {
                player.seekTo(position);
            }
            AppMethodBeat.o(87371);
        }
    };

    /**
     * Each call creates a new MediaPlayer. The completion check clears the field only if it still
     * holds the finished instance, so an older player finishing does not null a newer one.
     */
    public final void playAudioResource() {
        if (ready) {
            mediaPlayer = MediaPlayer.create(context, StyleIds.styleMain);
            mediaPlayer.setLooping(false);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AppMethodBeat.i(87369);
                    mp.release();
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                    AppMethodBeat.o(87369);
                }
            });
            mediaPlayer.start();
        }
    }

    /**
     * Requires a non-null player, meaning after play() and before release. If the player is not
     * prepared, the seek is held until onPrepared().
     */
    public final void seekTo(int position) {
        if (player.isPrepared()) {
            this.position = position;
            player.seekTo(position);
        } else {
            seekPosition = position;
            seekPending = true;
            this.position = position;
        }
    }

    public final void addListener(AudioStateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Uses the current player field, so it must run after play() assigns the new wrapper.
     */
    public void bindPlayer(AudioMessage audioMessage) {
        // 设置播放器信号监听
        playerListener = new PlayerListener(player, audioMessage);
        player.setListener(playerListener);
    }

    /**
     * Example: if A is playing, play(A) stops it and returns false, which acts as a toggle.
     * play(B) stops A, starts B and returns true.
     */
    public final boolean play(AudioMessage message, int startPosition, boolean needSeek,
                              long postDelay
    ) {
        String filePath = message.getPath();
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (isActive()) {
            stop();
            if (currentMessage.isSameMessage(message)) {
                return false;
            }
        }
        // Clears leftover state and any held seek from the previous message before the new wrapper
        // exists.
        state = 0;
        seekPending = false;
        currentMessage = message;
        player = new MediaPlayerWrapper(context);
        player.setDataSource(filePath);
        bindPlayer(currentMessage);
        if (needSeek) {
            lastPosition = startPosition;
        }
        this.position = startPosition;
        // The initial seek is deferred by postDelay. If it runs before preparation, seekTo defers
        // it again.
        handler.postDelayed(progressRunnable, postDelay);

        state = 1;
        // Listeners get onStart under the list lock, in registration order.
        AudioMessage toNotify = currentMessage;
        synchronized (listeners) {
            for (AudioStateListener chatListener : listeners) {
                chatListener.onStart(toNotify);
            }
        }
        return true;
    }

    public final int getCurrentPosition() {
        return position;
    }

    public final void removeListener(AudioStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public final void notifyStopped(AudioMessage message) {
        synchronized (listeners) {
            for (AudioStateListener listener : listeners) {
                listener.onStop(message);
            }
        }
    }

    /**
     * Detaching the listener and nulling the field makes isCurrentPlayer() false for the old
     * wrapper, so its late callbacks are dropped. Requires a non-null player.
     */
    public final void releasePlayer() {
        player.setListener(null);
        player = null;
        state = 0;
    }

    public final boolean isActive() {
        if (player != null) {
            return state == 2 || state == 1;
        }
        return false;
    }

    /**
     * In state 2 only the wrapper's stop() is called; the field, state and listeners are left as
     * they are. In state 1 the pending seek is cancelled, the wrapper is released and listeners
     * are told at once. State 0 does nothing.
     */
    public void stop() {
        if (state == 2) {
            player.stop();
        } else if (state == 1) {
            // 停止progressRunnable
            handler.removeCallbacks(progressRunnable);
            // 播放器销毁
            releasePlayer();
            notifyStopped(currentMessage);
        }
    }

    /**
     * Returns false when inactive or already at 0; otherwise it seeks to 0, which may be deferred
     * until prepared.
     */
    public final boolean restart() {
        if (!isActive()) {
            return false;
        }
        if (position == 0) {
            return false;
        }
        seekTo(0);
        return true;
    }

    /**
     * Example: lastPosition 5000 and position 0 after restart() leads to seekTo(5000), which
     * returns true. If both equal 5000, it returns false.
     */
    public final boolean resume() {
        if (!isActive()) {
            return false;
        }
        if (lastPosition == position) {
            return false;
        }
        seekTo(lastPosition);
        return true;
    }

    public final void notifyProgress() {
        synchronized (listeners) {
            for (AudioStateListener listener : listeners) {
            }
        }
    }

    /**
     * Each instance is tied to the wrapper it was built for, and every callback is ignored unless
     * that wrapper is still the current one.
     */
    public class PlayerListener implements PlaybackListener {
        public MediaPlayerWrapper player;

        public PlayerListener(MediaPlayerWrapper currentPlayer,
                              AudioMessage currentTransaction) {
            player = currentPlayer;
        }

        /***
         *  判断两个引用是否相同
         * @return boolean
         */
        public final boolean isCurrentPlayer() {
            return BaseAudioPlayer.this.player == player;
        }

        @Override
        public void onPrepared() {
            AppMethodBeat.i(87377);
            if (!isCurrentPlayer()) {
                AppMethodBeat.o(87377);
                return;
            }
            state = 2;
            if (seekPending) {
                seekPending = false;
                // seekPosition is a long and is narrowed to int here.
                player.seekToPosition((int) seekPosition);
            }
            AppMethodBeat.o(87377);
        }

        @Override
        public void onInterrupt() {
            AppMethodBeat.i(87380);
            if (!isCurrentPlayer()) {
                AppMethodBeat.o(87380);
                return;
            }
            releasePlayer();
            notifyStopped(currentMessage);
            AppMethodBeat.o(87380);
        }

        @Override
        public void onPlaying(long remain) {
            AppMethodBeat.i(87379);
            if (!isCurrentPlayer()) {
                AppMethodBeat.o(87379);
                return;
            }
            notifyProgress();
            AppMethodBeat.o(87379);
        }

        /**
         * Stop is reported before the bundled sound starts, and the player is already released by
         * then.
         */
        @Override
        public void onCompletion() {
            AppMethodBeat.i(87382);
            if (!isCurrentPlayer()) {
                AppMethodBeat.o(87382);
                return;
            }
            releasePlayer();
            notifyStopped(currentMessage);
            playAudioResource();
            AppMethodBeat.o(87382);
        }

        @Override
        public void onError(String msg) {
            AppMethodBeat.i(87381);
            if (!isCurrentPlayer()) {
                AppMethodBeat.o(87381);
                return;
            }
            releasePlayer();
            notifyStopped(currentMessage);
            AppMethodBeat.o(87381);
        }
    }

    /**
     * onStart comes from play(); onStop comes from notifyStopped() on stop, interrupt, completion
     * or error.
     */
    public interface AudioStateListener {
        void onStart(AudioMessage currentTransaction);

        void onStop(AudioMessage currentTransaction);
    }
}
