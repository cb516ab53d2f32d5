/*
 * Wraps a RateConfig read from the "config" key and exposes it as an on/off flag and a float rate.
 * Both accessors tolerate a missing config by returning false or 0.
 */
package com.qiyukf.unicorn.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;
import com.qiyukf.unicorn.protocol.attachment.TemplateValue;
import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

@RequestType(type = 57)
public class VoiceConfigAttachment extends AttachmentBase {
    /**
     * config
     */
    @JsonField(name = "config")
    private RateConfig config;

    public final boolean isEnabled() {
        AppMethodBeat.i(120288);
        // A switch value of 1 or more enables the feature. Zero, a negative value or a null config
        // disables it.
        boolean result = config != null && config.switchState > 0;
        AppMethodBeat.o(120288);
        return result;
    }

    public final float getSendingRate() {
        AppMethodBeat.i(120293);
        if (config != null) {
            try {
                // The rate is stored as a string, so it is parsed here on every call. For example,
                // "1.5" returns 1.5f. A null or non-numeric string throws, falls through and
                // returns 0.
                float result = Float.parseFloat(config.sendingRate);
                AppMethodBeat.o(120293);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(120293);
        return 0;
    }

    /**
     * A nested JSON value holding the switch as an int and the rate as an unparsed string. It is
     * read only by the outer class.
     */
    public static final class RateConfig implements TemplateValue {
        /**
         * switch
         */
        @JsonField(name = "switch")
        private int switchState;
        /**
         * sendingRate
         */
        @JsonField(name = "sendingRate")
        private String sendingRate;
    }
}
