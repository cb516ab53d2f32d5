package com.bx.baseim.recent;

/**
 * The kinds of prompt a team session shows in the list until it is opened: someone @-ed me, @-all,
 * a new announcement, a red packet. type is the code stored in TeamAtMsg, desc the text shown, and
 * priority orders the prompts (a higher one wins).
 */
public enum TeamAtMessage {
    NONE(0, "", 0),
    AT_ME(1, "[有人@我]", 4),
    AT_ALL(2, "[@所有人]", 3),
    NOTICE(3, "[群公告]", 1),
    RED_PACKET(4, "[红包]", 2);

    public final int type;
    public final String desc;
    public final int priority;

    TeamAtMessage(int type, String desc, int priority) {
        this.type = type;
        this.desc = desc;
        this.priority = priority;
    }

    /**
     * The text of the prompt with this type code, or null for NONE or an unknown code.
     */
    public static String typeOfValue(int type) {
        for (TeamAtMessage value : values()) {
            if (value != NONE && value.type == type) {
                return value.desc;
            }
        }
        return null;
    }
}
