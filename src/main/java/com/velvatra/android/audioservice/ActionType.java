package com.velvatra.android.audioservice;

/**
 * What the app asks of the session that holds the sound (a voice room, a call) when something
 * else wants to play: close it, pause or resume its sound, show its floating window.
 */
public enum ActionType {
    CLOSE, CLOSE_FORCE, PAUSE_ALL, PAUSE_AUDIO, RESUME_ALL, RESUME_AUDIO, FLOATWINDOW_SHOW
}
