package com.velvatra.android.audioservice;

/**
 * What one media session asks the running one to do: pause or resume everything or only its
 * audio, close (if it agrees, or by force), or show its floating window.
 */
public enum ActionType {
    PAUSE_ALL,
    RESUME_ALL,
    PAUSE_AUDIO,
    RESUME_AUDIO,
    CLOSE,
    CLOSE_FORCE,
    FLOATWINDOW_SHOW
}
