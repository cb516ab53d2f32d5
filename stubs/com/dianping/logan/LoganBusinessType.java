// Stands in for the Logan log SDK's business type (which log file and upload channel an entry belongs to).
package com.dianping.logan;

public enum LoganBusinessType {
    CLIENT_LOG("CLIENT_LOG"),
    IM_SELF_BUILD("IM_SELF_BUILD"),
    YUNXIN("YUNXIN"),
    ZEGO("ZEGO");

    public final String key;

    LoganBusinessType(String key) {
        this.key = key;
    }

    /** The type whose key equals key, or null for an unknown key. */
    public static LoganBusinessType getType(String key) {
        for (LoganBusinessType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }
}
