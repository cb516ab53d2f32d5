/*
 * Integer codes that each message's getItemType returns so the chat list can choose a row type per
 * message; values must stay distinct.
 */
package com.zalvozo.songroom.im.message;

public interface CRoomShowMsgType {

    int TEXT = 0;
    int EMOJI = 1;
    int TEXT_JOIN_WITH_ICON = 2;
    int TIP = 4;
    int TEXT_WITH_IMAGE = 5;
    int GAME = 6;

    int FOLLOW_ACTION = 8;

    int WELCOME_TIP = 14;
    int MESSAGE_HINT = 15;
    int MESSAGE_GAME_CARD = 17;
    int MESSAGE_CUSTOM_GIFT = 18;
    int MESSAGE_LIST_TEXT = 19;

}
