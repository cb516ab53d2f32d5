package com.bx.soraka;

/** Step of a traced event: START opens it, STEP marks a point in it, END closes it. */
public enum MonitorSubType {
    START,
    STEP,
    END
}
