// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): the song scorer.
package com.tencent.txcopyrightedmedia;

public interface ITXSongScore {
    void setSongScoreCallback(ITXSongScoreCallback callback);
    void prepare();
    void process(byte[] data, int channel, float currentTimeMs);
    void seek(float currentTimeMs);
    void setKeyShift(int keyShift);
    void finish();
    void destroy();
    TXSongScoreNoteItem[] getAllGrove();
}
