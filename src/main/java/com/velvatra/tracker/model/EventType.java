package com.velvatra.tracker.model;

/** Kind of a tracked event: a page view or an element click. */
public enum EventType {
    PV,
    CLICK
}
