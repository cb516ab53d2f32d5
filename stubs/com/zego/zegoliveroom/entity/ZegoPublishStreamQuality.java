// Stand-in for the Zego LiveRoom SDK (not served): the quality of the published stream.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public int quality;
    public int rtt;
    public int pktLostRate;
    public double akbps;
}
