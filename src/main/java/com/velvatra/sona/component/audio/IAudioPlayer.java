package com.velvatra.sona.component.audio;

import app.audio2.PlaybackListener;

/**
 * A room's media player (background music and sound effects): plays a file or url, heard only
 * here (LOCAL) or also published into the room's stream (REMOTE).
 */
public interface IAudioPlayer {

    enum Status { IDLE, PLAY, PAUSE }

    enum PlayPattern { LOCAL, REMOTE }

    /** Which of the audio component's players. */
    enum Index { NONE, ONE, TWO, THREE }

    void play(String url, PlayPattern pattern);

    /** Plays url over and over until stopped. */
    void startPlay(String url, PlayPattern pattern);

    void stop();

    void pause();

    void resume();

    void seekTo(long position);

    /** 0..100 */
    void setVolume(int volume);

    long getDuration();

    long getCurrentPosition();

    Status getStatus();

    void setCallback(PlaybackListener callback);
}
