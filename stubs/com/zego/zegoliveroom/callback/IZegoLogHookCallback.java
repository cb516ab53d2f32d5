// Stand-in for the Zego LiveRoom SDK (not served): a hook for the SDK's log lines.
package com.zego.zegoliveroom.callback;

public interface IZegoLogHookCallback {
    void onLogWillOverwrite(String logPath);
}
