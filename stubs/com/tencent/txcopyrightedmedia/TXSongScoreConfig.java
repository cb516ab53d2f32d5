// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): what a song scorer is made from.
package com.tencent.txcopyrightedmedia;

public class TXSongScoreConfig {
    public int sampleRate;
    public int channel;
    public String noteFilePath;
    public String lyricFilePath;
}
