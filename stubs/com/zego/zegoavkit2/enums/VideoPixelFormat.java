// Stand-in for the Zego LiveRoom SDK (not served): pixel formats.
package com.zego.zegoavkit2.enums;

public enum VideoPixelFormat { UNKNOWN, I420, NV12, NV21, BGRA32, RGBA32 }
