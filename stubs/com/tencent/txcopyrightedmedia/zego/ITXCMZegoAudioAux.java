// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): a track's proxy to the Zego aux input.
package com.tencent.txcopyrightedmedia.zego;

public interface ITXCMZegoAudioAux {
    void setZegoAuxCallbackEx(ITXCMZegoAudioAuxCallbackEx callback);
}
