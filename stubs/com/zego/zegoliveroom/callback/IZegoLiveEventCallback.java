// Stand-in for the Zego LiveRoom SDK (not served): live events (stutter and the like).
package com.zego.zegoliveroom.callback;

import java.util.HashMap;

public interface IZegoLiveEventCallback {
    void onLiveEvent(int event, HashMap<String, String> info);
}
