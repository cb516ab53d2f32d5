// Stand-in for the Zego LiveRoom SDK (not served): the level of one voice inside a mixed stream.
package com.zego.zegoavkit2.mixstream;

public class ZegoSoundLevelInMixStreamInfo {
    public long soundLevelID;
    public int soundLevel;
}
