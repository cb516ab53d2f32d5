package com.bx.im.model;

/**
 * States of an in-chat game invite: 0 invited (waiting), 6 playing, 7 finished, 8 failed, 9 ended
 * with a status text.
 */
public final class GameType {

    private GameType() {
    }

    /** Whether the invite has reached an end state (finished, failed or ended); it gets no more updates. */
    public static boolean isFinish(int status) {
        return status >= 7;
    }
}
