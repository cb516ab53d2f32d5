package com.bx.soraka;

/** Kind of a traced monitor event. */
public enum MonitorType {
    CUSTOM
}
