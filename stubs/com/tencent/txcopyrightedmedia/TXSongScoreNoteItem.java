// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): one note of a song.
package com.tencent.txcopyrightedmedia;

public class TXSongScoreNoteItem {
    public long startTime;
    public long duration;
    public int endTime;
    public int noteHeight;
}
