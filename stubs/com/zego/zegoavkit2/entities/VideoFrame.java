// Stand-in for the Zego LiveRoom SDK (not served): a decoded video frame.
package com.zego.zegoavkit2.entities;

import java.nio.ByteBuffer;

public class VideoFrame {
    public int width;
    public int height;
    public int[] strides = new int[4];
    public ByteBuffer[] byteBuffers = new ByteBuffer[4];
}
