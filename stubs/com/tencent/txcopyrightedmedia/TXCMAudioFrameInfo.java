// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): one decoded audio frame.
package com.tencent.txcopyrightedmedia;

public class TXCMAudioFrameInfo {
    public byte[] data;
    public int length;
    public int sampleRate;
    public int channels;
    public long timestamp;
}
