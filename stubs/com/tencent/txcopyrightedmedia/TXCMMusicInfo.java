// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): which track to play.
package com.tencent.txcopyrightedmedia;

public class TXCMMusicInfo {
    public String musicId;
    public String bitrateDefinition;
    public int type;

    public TXCMMusicInfo(String musicId, String bitrateDefinition, int type) {
        this.musicId = musicId;
        this.bitrateDefinition = bitrateDefinition;
        this.type = type;
    }
}
