/*
 * Carries a session's switch state and sending rate for the given session id. The rate arrives
 * here as a float, unlike in the voice config, where it is parsed from a string.
 */
package com.qiyukf.unicorn.attachment;

import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

@RequestType(type = 23)
public class SwitchRateAttachment extends AttachmentBase {
    /**
     * sendingRate
     */
    @JsonField(name = "sendingRate")
    private float sendingRate;
    /**
     * sessionId
     */
    @JsonField(name = "sessionid")
    private long sessionId;
    /**
     * switch
     */
    @JsonField(name = "switch")
    private int switchState;

    public final long getSessionId() {
        return sessionId;
    }

    public final int getSwitchState() {
        return switchState;
    }

    public final float getSendingRate() {
        return sendingRate;
    }
}
