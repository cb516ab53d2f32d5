// Stand-in for the Zego LiveRoom SDK (not served): the quality of a played stream.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public int quality;
    public int rtt;
    public int pktLostRate;
    public int delay;
    public int peerToPeerDelay;
    public int peerToPeerPktLostRate;
    public int avTimestampDiff;
    public double vdjFps;
    public double akbps;
    public double audioBreakRate;
    public double videoBreakRate;
}
