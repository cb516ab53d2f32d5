/*
 * Maps message direction to 0 and 1; directionOfValue treats only 1 as In, so any other int, such
 * as 0 or -3, gives Out.
 */
package com.velvatra.imservice.constant;

public enum MsgDirectionEnum {
    Out(0), In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static MsgDirectionEnum directionOfValue(int value) {
        return value == 1 ? In : Out;
    }
}
