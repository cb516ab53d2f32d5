// Stand-in for the Zego LiveRoom SDK (not served): external video rendering. No video is decoded
// in this process, so no frame reaches the render callback.
package com.zego.zegoavkit2.videorender;

import java.util.HashSet;
import java.util.Set;

public final class ZegoExternalVideoRender {
    private static VideoRenderType type = VideoRenderType.VIDEO_RENDER_TYPE_NONE;
    private static IZegoVideoRenderCallback callback;
    private static final Set<String> ENABLED = new HashSet<>();

    public static void setVideoRenderType(VideoRenderType renderType) { type = renderType; }
    public static void setVideoRenderCallback(IZegoVideoRenderCallback cb) { callback = cb; }

    public static boolean enableVideoRender(boolean enable, String streamID) {
        if (type == VideoRenderType.VIDEO_RENDER_TYPE_NONE || streamID == null) return false;
        if (enable) ENABLED.add(streamID); else ENABLED.remove(streamID);
        return true;
    }
}
