/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the fields of a team update; the stand-in sends
 * no team updates, so it names none. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    ;

    public int getValue() {
        return ordinal();
    }
}
