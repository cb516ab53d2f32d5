// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): a licensed music track.
package com.tencent.txcopyrightedmedia;

public interface ITXCMMusicTrack {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int code, String msg);
    }

    void setOnPreparedListener(OnPreparedListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void prepare();
    void start();
    void pause();
    void stop();
    void destroy();
    void seek(int positionMs);
    long getDuration();
    /** Fills the frame; -1 once the track has no more audio. */
    int readAudioFrame(TXCMAudioFrameInfo frameInfo);
    Object getProxy(Object engineObject);
}
