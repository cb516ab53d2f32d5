// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): what the song scorer reports.
package com.tencent.txcopyrightedmedia;

public interface ITXSongScoreCallback {
    void onMIDISCoreUpdate(int currentScore, int totalScore, int streakTimes);
    void onMIDIGroveAndHint(boolean isStart, float[][] notes, int hitNote);
    void onMIDIScoreFinish(int[] scoreArray, int totalScore);
    void onMIDIScorePrepared();
    void onMIDIScoreError(int errCode, String errMsg);
}
