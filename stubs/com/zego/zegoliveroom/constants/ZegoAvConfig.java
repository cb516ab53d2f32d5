// Stand-in for the Zego LiveRoom SDK (not served): audio/video encoding settings.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    private int captureWidth, captureHeight, encodeWidth, encodeHeight, bitrate, fps;

    /** level: one of the SDK's presets (0 lowest .. 5 highest). */
    public ZegoAvConfig(int level) {
        int[][] presets = {{320, 240}, {352, 288}, {640, 360}, {960, 540}, {1280, 720}, {1920, 1080}};
        int[] size = presets[Math.max(0, Math.min(level, presets.length - 1))];
        captureWidth = encodeWidth = size[0];
        captureHeight = encodeHeight = size[1];
        bitrate = 600000;
        fps = 15;
    }

    public void setVideoEncodeResolution(int width, int height) { encodeWidth = width; encodeHeight = height; }
    public void setVideoCaptureResolution(int width, int height) { captureWidth = width; captureHeight = height; }
    public void setVideoBitrate(int bitrate) { this.bitrate = bitrate; }
    public void setVideoFPS(int fps) { this.fps = fps; }
}
