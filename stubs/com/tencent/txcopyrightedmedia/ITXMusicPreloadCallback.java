// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): the preload listener.
package com.tencent.txcopyrightedmedia;

public interface ITXMusicPreloadCallback {
    void onPreloadStart(String musicId, String bitrate);
    void onPreloadProgress(String musicId, String bitrate, float progress);
    void onPreloadComplete(String musicId, String bitrate, int errorCode, String errorMsg);
}
