package com.velvatra.debug.config;

/** Whether a debug switch (mock server, image monitor) is on; the value is what the menu shows. */
public enum MockStatus {
    OPEN("open"),
    CLOSE("close");

    private final String value;

    MockStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
