package com.velvatra.imservice.constant;

/**
 * Message types of the app's IM layer. Values are the type codes the app stores and sends, the
 * Hermes codes (HMessageType): text 0, image 1, audio 2, video 3, location 4, notification 5,
 * file 6, avchat 7, tip 10, robot 11, broadcast 12, custom 100.
 */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    notification(5),
    file(6),
    avchat(7),
    tip(10),
    robot(11),
    broadcast(12),
    custom(100),
    // Kinds the chat tip (TimelyTipHelper) reacts to; no channel of this app delivers them yet, so
    // they take codes of their own after custom.
    AccostJoinMsg(101),
    RandomNotify(102),
    GroupTips(103),
    EMoji(104);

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
