package com.bx.baseim.msg;

/**
 * Row kinds of the chat list. Each message wrapper (IMMessageBase subclass) reports one through
 * getItemType, and the list adapter picks the row holder registered for that type.
 */
public enum IMMsgType {
    UNKNOWN(0),
    TEXT(1),
    IMAGE(2),
    AUDIO(3),
    LOCATION(4),
    STICKER(5),
    DYNAMIC_STICKER(6),
    SYSTEM_HINT(7),
    SYS_TIP(8),
    ACCEPT_ORDER_TIPS(9),
    ACTIVITY(10),
    CARD(11),
    CHAT_ROOM_SHARE(12),
    COMMON_CARD(13),
    DRIVE_INVITE(14),
    D_USER_INFO_CARD(15),
    GAME(16),
    GIFT(17),
    GIFT_BX_COIN_RECEIVE(18),
    GIFT_BX_COIN_SEND(19),
    GOD_SKILL(20),
    HAIL_DIVIDER(21),
    ORDER_OPERATE(22),
    ORDER_SERVICE(23),
    PATTERN_11(24),
    PATTERN_13(25),
    PATTERN_17(26),
    PATTERN_18(27),
    PATTERN_19(28),
    PATTERN_2(29),
    PATTERN_20(30),
    PATTERN_21(31),
    PATTERN_22(32),
    PATTERN_23(33),
    PATTERN_24(34),
    PATTERN_25(35),
    PATTERN_27(36),
    PATTERN_28_RECEIVE(37),
    PATTERN_28_SEND(38),
    PATTERN_3(39),
    PATTERN_30(40),
    PATTERN_31(41),
    PATTERN_4(42),
    PATTERN_5(43),
    PATTERN_6(44),
    PATTERN_CUSTOMER(45),
    PATTERN_DEFAULT(46),
    PATTERN_GAME_INVITE(47),
    RECENT_DYNAMIC(48),
    SHARE_TIMELINE(49);

    private final int type;

    IMMsgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
