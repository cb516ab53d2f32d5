package com.velvatra.sona.component.audio;

import app.audio2.AudioPlayListener;

/**
 * A room's accompaniment player for copyrighted music: loads a licensed track (music id, play
 * token, bitrate definition) and feeds it into the published stream.
 */
public interface IAudioMusicPlayer {

    enum Status { IDLE, PLAY, PAUSE }

    void play(String musicId, String playToken, String bitrateDefinition);

    boolean isMusicPreloaded(String musicId, String bitrateDefinition);

    void seek(long position);

    void pause();

    void resume();

    void stop();

    /** 0..100 */
    void setVolume(int volume);

    void setType(int type);

    /** Lets the singer hear their own voice. */
    boolean enableLoopback(boolean enable);

    long getDuration();

    Status getStatus();

    void setCallback(AudioPlayListener callback);
}
