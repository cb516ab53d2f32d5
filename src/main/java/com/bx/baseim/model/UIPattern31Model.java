package com.bx.baseim.model;

import android.text.TextUtils;

/**
 * Pattern 31 message: a red packet (Pattern31Model).
 */
public class UIPattern31Model extends TypeDataPatternModel {

    @Override
    public Pattern31Model getPatternData() {
        return patternDataAs(Pattern31Model.class);
    }

    /** A red packet card: it names the packet. */
    public boolean isRedPacket() {
        Pattern31Model model = getPatternData();
        return model != null && !TextUtils.isEmpty(model.redPacketId);
    }
}
