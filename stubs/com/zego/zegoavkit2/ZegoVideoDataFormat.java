// Stand-in for the Zego LiveRoom SDK (not served): the format of a captured video frame.
package com.zego.zegoavkit2;

public class ZegoVideoDataFormat {
    public int width;
    public int height;
    public int[] strides = new int[4];
    public int rotation;
    public int pixel_format;
}
