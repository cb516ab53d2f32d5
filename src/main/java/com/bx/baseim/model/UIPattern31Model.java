package com.bx.baseim.model;

import android.text.TextUtils;

/**
 * Pattern 31 message: a red packet (Pattern31Model).
 */
public class UIPattern31Model extends TypeDataPatternModel<Pattern31Model> {

    /** A red packet card: it names the packet. */
    public boolean isRedPacket() {
        Pattern31Model model = getPatternData();
        return model != null && !TextUtils.isEmpty(model.redPacketId);
    }
}
