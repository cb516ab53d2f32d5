// Stand-in for the Zego LiveRoom SDK (not served): events of a media player, with its index.
package com.zego.zegoavkit2;

import android.graphics.Bitmap;

public interface IZegoMediaPlayerWithIndexCallback {
    void onPlayStart(int index);
    void onPlayPause(int index);
    void onPlayResume(int index);
    void onPlayStop(int index);
    void onPlayEnd(int index);
    void onReadEOF(int index);
    void onPlayError(int index, int errorCode);
    void onVideoBegin(int index);
    void onAudioBegin(int index);
    void onBufferBegin(int index);
    void onBufferEnd(int index);
    void onSeekComplete(int index, long timestamp, int errorCode);
    void onSnapshot(Bitmap bitmap, int index);
    void onLoadComplete(int index);
    void onProcessInterval(long timestamp, int index);
}
