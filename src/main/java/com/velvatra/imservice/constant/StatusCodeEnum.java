package com.velvatra.imservice.constant;

/**
 * The IM login status, named as the NIM SDK's StatusCode (ImTypeConverter maps them by name).
 */
public enum StatusCodeEnum {
    INVALID(0),
    UNLOGIN(1),
    NET_BROKEN(2),
    CONNECTING(3),
    LOGINING(4),
    SYNCING(5),
    LOGINED(6),
    KICKOUT(7),
    KICK_BY_OTHER_CLIENT(8),
    FORBIDDEN(9),
    VER_ERROR(10),
    PWD_ERROR(11);

    private final int value;

    StatusCodeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /** States after which logging in again by itself would not help: kicked out, forbidden, wrong token. */
    public final boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR;
    }

    public final boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }
}
