// Stand-in for the Zego LiveRoom SDK (not served): how video frames are rendered.
package com.zego.zegoavkit2.videorender;

public enum VideoRenderType {
    VIDEO_RENDER_TYPE_NONE, VIDEO_RENDER_TYPE_RGB, VIDEO_RENDER_TYPE_YUV, VIDEO_RENDER_TYPE_EXTERNAL_INTERNAL_RGB
}
