package com.velvatra.imservice.constant;

/**
 * Message types of the app's IM layer. Values are the type codes the app stores and sends
 * (text 0, custom 1, image 2, audio 3, video 4, location 5, notification 6, file 7, robot 10,
 * tip 11, broadcast 100), as NimDataMapping.mapMsgType maps them.
 */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    custom(1),
    image(2),
    audio(3),
    video(4),
    location(5),
    notification(6),
    file(7),
    avchat(8),
    robot(10),
    tip(11),
    broadcast(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return undef;
    }
}
