// Stand-in for the Zego LiveRoom SDK (not served): the format audio pre-processing works in.
package com.zego.zegoliveroom.entity;

public class ZegoExtPrepSet {
    public boolean encode;
    public int sampleRate;
    public int channel;
    public int samples;
}
