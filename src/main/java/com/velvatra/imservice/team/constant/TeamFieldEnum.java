package com.velvatra.imservice.team.constant;

/**
 * The fields of a team update, by the IM SDK's value. No field is named by the app.
 */
public enum TeamFieldEnum {
    ;

    private int value;

    public int getValue() {
        return value;
    }

    /** The field of that value; null when there is none. */
    public static TeamFieldEnum typeOfValue(int value) {
        for (TeamFieldEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
