package com.velvatra.imservice.constant;

/**
 * Session types of the app's IM layer. Values are those of the NIM SDK's SessionTypeEnum
 * (ImTypeConverter maps between the two by value); Normal is a chat outside any IM session
 * (the emoji matcher of a plain input).
 */
public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1),
    System(10001),
    ChatRoom(10003),
    Normal(20000);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * The constant with this value; an unknown value gives P2P.
     */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return P2P;
    }
}
