package com.bx.im.repository.model;

import java.io.Serializable;

/**
 * Intimacy between the two users of a chat, as the user-info reply brings it; bkUrl is the chat
 * background picture of the current intimacy level.
 */
public class IntimacyInfo implements Serializable {
    private String bkUrl;

    public String getBkUrl() {
        return bkUrl;
    }
}
