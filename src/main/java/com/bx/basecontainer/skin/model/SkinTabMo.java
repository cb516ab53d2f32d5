/*
 * Serializable holder of a key, a tab bar background image string and bottom tab items keyed by
 * string.
 */
package com.bx.basecontainer.skin.model;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tab.item.TabItemInfo;

public class SkinTabMo implements Serializable {
    public Map<String, TabItemInfo> bottomItemMap;
    public String key;
    public String tabbarBGImage;

    public SkinTabMo() {
        AppMethodBeat.i(93821);
        // The map starts empty rather than null, so callers can put items directly.
        this.bottomItemMap = new HashMap();
        AppMethodBeat.o(93821);
    }
}
