/*
 * Maps gender to the codes 0, 1 and 2.
 */
package com.velvatra.imservice.constant;

public enum GenderEnum {
    UNKNOWN(0), MALE(1), FEMALE(2);

    private final int value;

    GenderEnum(int value) {
        this.value = value;
    }

    /**
     * Returns a boxed Integer, unlike the other enums here.
     */
    public final Integer getValue() {
        return value;
    }

    /** An unknown value (or null) gives UNKNOWN. */
    public static GenderEnum genderOfValue(Integer value) {
        for (GenderEnum e : values()) {
            if (value != null && e.value == value) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
