package com.velvatra.imservice.constant;

/**
 * Kind of a voice/video call.
 */
public enum AVChatType {
    UNKNOWN(-1),
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /** The type with this value; UNKNOWN for any other. */
    public static AVChatType typeOfValue(int value) {
        for (AVChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
